/*
 * Builds, caches and fingerprints a merged map of device attributes. c fills the static cache a_10
 * from four sources. a(Context, Map) creates the cache on first use and merges d.a() into it on
 * every call. b hashes a whitelisted slice of the cache with MD5 over the canonical string from
 * a(Map), and a() drops the cache so the next read rebuilds it.
 */
package com.alipay.apmobilesecuritysdk.d;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import util.crypto.HashUtils;
import app.support.core.text.StringDecoder;

public final class e {

    /**
     * Keys allowed into the fingerprint. Order and repeats here do not change the hash, because b
     * copies the matches into a sorted map.
     */
    public static final String[] b_3 = new String[]{
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
    };

    /**
     * Shared cache, null until first use or after a(). It is handed to callers directly, so any
     * change they make persists in it.
     */
    public static Map<String, String> a_10;

    /**
     * Joins the entries in ascending key order as key, decoded delimiter, value, so equal maps
     * always give the same string. A null value is written as empty, and an empty map gives an
     * empty string. For keys "b" and "a" it writes a, the delimiter and a's value, then the
     * separator, b, the delimiter and b's value.
     */
    public static String a(Map<String, String> map) {
        StringBuffer buffer = new StringBuffer();
        ArrayList<String> sortedKeys = new ArrayList<>(map.keySet());
        Collections.sort(sortedKeys);

        for(int index = 0; index < sortedKeys.size(); ++index) {
            String key = sortedKeys.get(index);
            String value = map.get(key);
            String safeValue = value == null ? "" : value;
            StringBuilder builder = new StringBuilder();
            // every entry after the first is preceded by a separator
            String separator = index != 0 ? StringDecoder.decode("") : "";
            buffer.append(builder.append(separator).append(key).append(StringDecoder.decode("")).append(safeValue).toString());
        }

        return buffer.toString();
    }

    public static synchronized Map<String, String> a(Context context, Map<String, String> map) {
        // The map argument only matters on a rebuild: once the cache exists, later arguments are
        // ignored until a() resets it.
        if(a_10 == null) {
            c(context, map);
        }

        a_10.putAll(d.a());
        return a_10;
    }

    public static synchronized void a() {
        a_10 = null;
    }

    public static synchronized String b(Context context, Map<String, String> map) {
        a(context, map);
        TreeMap<String, String> selected = new TreeMap<>();

        for(String key : b_3) {
            // Keys absent from the cache are skipped, so the hash covers only the whitelisted keys
            // present right now.
            if(a_10.containsKey(key)) {
                selected.put(key, a_10.get(key));
            }
        }

        return HashUtils.md5Digest(a(selected));
    }

    public static synchronized void c(Context context, Map<String, String> map) {
        // Starts from a new TreeMap each time. Later putAll calls overwrite earlier ones on the
        // same key, so entries from a.a win over c_2.a, d.a and b.a.
        a_10 = new TreeMap<>();
        a_10.putAll(b.a(context, map));
        a_10.putAll(d.a(context));
        a_10.putAll(c_2.a(context));
        a_10.putAll(a.a(context, map));
    }
}
