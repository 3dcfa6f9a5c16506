/*
 * Keeps string values in one private SharedPreferences file, AES-encrypting each value on write
 * and decrypting it on read. Entries are keyed by a decoded prefix plus the caller's data key, so
 * putPrefValue and getPrefValue must build the same file name and prefix to find a value again.
 * Every method is synchronized on the class.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import util.strings.StringUtils;
import util.crypto.AesCrypto;
import app.storage.prefs.SharedPrefs;
import lib.support.core.codec.StringDecoder;

/**
 * SharedPreferences的AES加解密封装。
 */
public final class PrefsStore {
    public static synchronized void init() {
    }

    /**
     * Deletes every entry in the file, including all values written by putPrefValue.
     */
    public static synchronized void clearPrefs(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();
        if (editor != null) {
            editor.clear();
            editor.commit();
        }
    }

    /**
     * 获取本地存储的值，并用aes解密
     */
    public static synchronized String getPrefValue(Context context, String dataKey) {
        String encrypted = SharedPrefs.getString(context, StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(dataKey).toString(), "");
        // A missing entry reads as the "" default, so absent, blank and undecryptable values all
        // return "", never null.
        if (StringUtils.isBlank(encrypted)) {
            return "";
        }
        String decrypted = AesCrypto.decrypt(AesCrypto.buildKey(), encrypted);
        if (StringUtils.isBlank(decrypted)) {
            return "";
        }
        return decrypted;
    }

    /**
     * 存储字符串， 并用aes加密
     */
    public static synchronized void putPrefValue(Context context, String dataKey, String dataValue) {
        // Any failure while encrypting or writing is swallowed, so the caller sees no error and
        // later reads just return "".
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();
            if (editor != null) {
                editor.putString(new StringBuilder(StringDecoder.decode("")).append(dataKey).toString(), AesCrypto.encrypt(AesCrypto.buildKey(), dataValue));
                editor.commit();
            }
        } catch (Throwable e) {
        }
    }
}
