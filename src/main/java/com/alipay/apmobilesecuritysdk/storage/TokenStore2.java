/*
 * Reads and writes plain string and long values in private SharedPreferences, mostly through
 * PrefsHelper, with file names and keys produced by StringDecoder. It also keeps one process-wide
 * uuid that is generated once and persisted. Most store and get methods pair up on one fixed
 * decoded key each. Long values are kept as decimal strings under a decoded prefix plus the
 * caller's key, and getLongValue parses them back. SecurityCache.isFresh reads its timestamps that
 * way and takes its window from getCacheDuration.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import util.crypto.HashUtils;
import app.storage.prefs.SharedPrefs;
import lib.common.core.util.prefs.PrefsHelper;
import util.strings.StringUtils;
import lib.support.core.codec.StringDecoder;

/**
 * 本地存储相关封装类
 */
public class TokenStore2 {
    public static String uuid;

    /**
     * 获取数据缓存时间
     */
    public static long getCacheDuration(Context context) {
        // Returns 86400000 when the value is missing, blank or not a number. A negative number is
        // returned unchanged, and SecurityCache.isFresh replaces it.
        String valueString = PrefsHelper.load(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (StringUtils.isNotBlank(valueString)) {
            try {
                return Long.parseLong(valueString);
            } catch (Exception e) {
            }
        }
        return 86400000L;
    }

    public static void saveValue(Context context, String value) {
        saveString(context, StringDecoder.decode(""), value);
    }

    /**
     * 存储long型
     */
    public static void saveLong(Context context, String key, long value) {
        // This prefix must match the one in getLongValue so saved values can be read back.
        // Example: saveLong(ctx, tag, 5000) stores the string "5000".
        String encryptKey = new StringBuilder(StringDecoder.decode("")).append(key).toString();
        String encryptValue = String.valueOf(value);
        PrefsHelper.save(context, StringDecoder.decode(""), encryptKey, encryptValue);
    }

    public static void saveString(Context context, String key, String value) {
        // The key is used exactly as given, with no prefix, unlike saveLong.
        PrefsHelper.save(context, StringDecoder.decode(""), key, value);
    }

    /**
     * 存储状态标记
     */
    public static void saveFlag(Context context, boolean flag) {
        saveString(context, StringDecoder.decode(""), StringDecoder.decode(flag ? "" : ""));
    }

    public static String getStoredId(Context context) {
        return PrefsHelper.load(context, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static void storeId(Context context, String value) {
        saveString(context, StringDecoder.decode(""), value);
    }

    public static void storeAlias(Context context, String value) {
        saveString(context, StringDecoder.decode(""), value);
    }

    /**
     * 获取状态标记
     */
    public static boolean hasFlag(Context context) {
        String flag = PrefsHelper.load(context, StringDecoder.decode(""), StringDecoder.decode(""));
        // Only an exact match with the decoded marker counts. A missing (null) value or any other
        // value gives false.
        if (flag == null || !StringDecoder.decode("").equals(flag))
            return false;
        return true;
    }

    public static String getStoredToken(Context context) {
        return PrefsHelper.load(context, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static void storeToken(Context context, String value) {
        saveString(context, StringDecoder.decode(""), value);
    }

    public static String getStoredSerial(Context context) {
        return PrefsHelper.load(context, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static void storeSerial(Context context, String value) {
        saveString(context, StringDecoder.decode(""), value);
    }

    /**
     * 获取uuid
     */
    public static String getUuid(Context context) {
        // Locking on the class keeps concurrent first calls from each generating a different id.
        // Once uuid is set in memory, the preferences are not read again.
        synchronized (TokenStore2.class) {
            if (StringUtils.isBlank(uuid)) {
                uuid = SharedPrefs.getString(context, StringDecoder.decode(""), StringDecoder.decode(""), "");
                if (StringUtils.isBlank(uuid)) {
                    // The new id is an MD5 digest of a random UUID string.
                    uuid = HashUtils.md5Digest(UUID.randomUUID().toString());
                    String filename;
                    String key;
                    try {
                        filename = StringDecoder.decode("");
                        key = StringDecoder.decode("");
                    } catch (Throwable throwable) {
                        // A failure here is rethrown as IllegalMonitorStateException. The new uuid
                        // stays set in memory but is not persisted, so later calls in this process
                        // return it without saving it.
                        throw new IllegalMonitorStateException();
                    }
                    if (null != uuid) {
                        SharedPreferences preferences = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        if (null != editor) {
                            editor.putString(key, uuid);
                            editor.commit();
                        }
                    }
                }
            }
            return uuid;
        }
    }

    public static void storeAsync(Context context, String value) {
        saveString(context, StringDecoder.decode(""), value);
    }

    public static void storeExtraValue(Context context, String value) {
        saveString(context, StringDecoder.decode(""), value);
    }

    /**
     * Returns 0 when the value is missing, blank, unparsable, or on any error. A 0 timestamp makes
     * SecurityCache.isFresh treat the tag as stale.
     */
    public static long getLongValue(Context context, String keyString) {
        String filename = StringDecoder.decode("");
        try {
            String cryptedKey = new StringBuilder(StringDecoder.decode("")).append(keyString).toString();
            String rawValue = PrefsHelper.load(context, filename, cryptedKey);
            if (!StringUtils.isBlank(rawValue))
                return Long.parseLong(rawValue);
            return 0L;
        } catch (Throwable throwable) {
            return 0L;
        }
    }
}
