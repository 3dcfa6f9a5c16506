/*
 * Holds the current identity values (apdid, its token, client key, app key, extra info) in
 * process-wide static fields, plus a small in-memory string map. Records are copied in by
 * applySnapshot or applyInfo and copied out by toInfo, and clear empties everything. isFresh
 * checks whether a timestamp saved under a tag through TokenStore2 still lies within the
 * configured cache duration. Getters and the record methods are synchronized on the class, while
 * setters and clear are not.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.alipay.apmobilesecuritysdk.c.CrashLogger;

import util.strings.StringUtils;
import lib.support.core.codec.StringDecoder;

/**
 * 封装的业务数据缓存相关方法
 */
public final class SecurityCache {
    public static String apdid;

    public static String apdidToken;

    public static String clientKey;

    public static String appKey;

    public static String extraInfo;

    public static Map<String, String> cache = new HashMap<String, String>();

    public static synchronized void reset() {
    }

    /**
     * Copies only the apdid, token and client key fields, so appKey and extraInfo keep their
     * current values.
     */
    public static synchronized void applySnapshot(TokenRecord record) {
        if (record != null) {
            setApdid(record.apdid);
            setApdidToken(record.apdidToken);
            setClientKey(record.clientKey);
        }
    }

    /**
     * A null record leaves every field unchanged.
     */
    public static synchronized void applyInfo(SettingsRecord record) {
        if (record != null) {
            setApdid(record.apdid);
            setApdidToken(record.apdidToken);
            setAppKey(record.appKey);
            setExtraInfo(record.extraInfo);
            setClientKey(record.clientKey);
        }
    }

    /**
     * The key gets the same decoded prefix that getCachedValue adds, so lookups find it. Removing
     * first has the same effect as a plain overwrite.
     */
    public static synchronized void putCachedValue(String key, String dataValue) {
        String cacheKey = new StringBuilder(StringDecoder.decode("")).append(key).toString();
        if (cache.containsKey(cacheKey)) cache.remove(cacheKey);
        cache.put(cacheKey, dataValue);
    }

    /**
     * Returns "" for a missing or blank entry, never null.
     */
    public static synchronized String getCachedValue(String key) {
        String cacheKey = new StringBuilder(StringDecoder.decode("")).append(key).toString();
        if (cache.containsKey(cacheKey)) {
            String item = cache.get(cacheKey);
            if (StringUtils.isNotBlank(item)) return item;
        }
        return "";
    }

    public static synchronized String getApdid() {
        return apdid;
    }

    public static void setApdid(String apdid) {
        SecurityCache.apdid = apdid;
    }

    public static synchronized String getApdidToken() {
        return apdidToken;
    }

    public static void setApdidToken(String s) {
        apdidToken = s;
    }

    public static synchronized String getAppKey() {
        return appKey;
    }

    public static void setAppKey(String appkey) {
        SecurityCache.appKey = appkey;
    }

    public static synchronized String getExtraInfo() {
        return extraInfo;
    }

    public static void setExtraInfo(String extInfo) {
        extraInfo = extInfo;
    }

    public static synchronized String getClientKey() {
        return clientKey;
    }

    public static void setClientKey(String extInfo) {
        clientKey = extInfo;
    }

    public static synchronized boolean isFresh(Context context, String tag) {
        long dortionDay;
        try {
            dortionDay = TokenStore2.getCacheDuration(context);
            // A negative stored duration falls back to 86400000 ms (24 hours), and so does any
            // failure while reading it.
            if (dortionDay < 0) {
                dortionDay = 86400000L;
            }
        } catch (Throwable throwable) {
            dortionDay = 86400000L;
        }
        try {
            long current = System.currentTimeMillis();
            long lastTime = TokenStore2.getLongValue(context, tag);
            // The absolute value makes a timestamp in the future count like one in the past.
            // Example: saved at 5000 with current time 3605000 gives a difference of 3600000,
            // which is below 86400000, so the tag is fresh. An unsaved tag reads as 0, so the
            // difference is the whole current time and the tag is stale.
            long d = Math.abs(current - lastTime);
            return d < dortionDay;
        } catch (Throwable throwable) {
            CrashLogger.logException(throwable);
        }
        return false;
    }

    /**
     * Arguments follow the order the SettingsRecord constructor takes: apdid, token, clientKey,
     * appKey, extraInfo.
     */
    public static synchronized SettingsRecord toInfo() {
        return new SettingsRecord(apdid, apdidToken, clientKey, appKey, extraInfo);
    }

    /**
     * Fields are set to "" rather than null, so getters called after clear return empty strings.
     */
    public static void clear() {
        cache.clear();
        setApdid("");
        setApdidToken("");
        setAppKey("");
        setExtraInfo("");
        setClientKey("");
    }
}
