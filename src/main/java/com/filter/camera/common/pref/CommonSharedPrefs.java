/*
 * Each getter and putter resolves the named file afresh through prefs and then makes one typed
 * call, so no handle is kept between calls. Writes go through apply, which updates the in-memory
 * copy at once and writes to disk later, so a get right after a put in the same process sees the
 * new value.
 */
package com.filter.camera.common.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed get/put on a named SharedPreferences file. A null context reads the default and writes
 * nothing; a value stored under the key with another type reads as the default (hidden key names make
 * different settings share one key).
 */
public final class CommonSharedPrefs {
    private CommonSharedPrefs() {
    }

    /**
     * Returns null instead of throwing for a null context, and each caller checks for that.
     */
    private static SharedPreferences prefs(String file, Context context) {
        return context == null ? null : context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static final int getInt(String file, Context context, String key, int def) {
        SharedPreferences prefs = prefs(file, context);
        try {
            // getInt throws ClassCastException when the key holds another type, for example a
            // String written by putString under the same key; the catch turns that into def.
            return prefs == null ? def : prefs.getInt(key, def);
        } catch (ClassCastException otherType) {
            return def;
        }
    }

    public static final void putInt(String file, Context context, String key, int value) {
        SharedPreferences prefs = prefs(file, context);
        // Each put opens its own editor for one key, so several puts in a row are applied
        // separately rather than as one batch.
        if (prefs != null) prefs.edit().putInt(key, value).apply();
    }

    public static final long getLong(String file, Context context, String key, long def) {
        SharedPreferences prefs = prefs(file, context);
        try {
            // An int stored under the key is not widened to long, so reading it here falls back to
            // def.
            return prefs == null ? def : prefs.getLong(key, def);
        } catch (ClassCastException otherType) {
            return def;
        }
    }

    public static final void putLong(String file, Context context, String key, long value) {
        SharedPreferences prefs = prefs(file, context);
        if (prefs != null) prefs.edit().putLong(key, value).apply();
    }

    public static final String getString(String file, Context context, String key, String def) {
        SharedPreferences prefs = prefs(file, context);
        try {
            // When def is null and the key is absent, the result is null.
            return prefs == null ? def : prefs.getString(key, def);
        } catch (ClassCastException otherType) {
            return def;
        }
    }

    public static final void putString(String file, Context context, String key, String value) {
        SharedPreferences prefs = prefs(file, context);
        if (prefs != null) prefs.edit().putString(key, value).apply();
    }

    public static final boolean getBoolean(String file, Context context, String key, boolean def) {
        SharedPreferences prefs = prefs(file, context);
        try {
            // A key written by putInt, even with 1, is a type mismatch here and returns def, not
            // true.
            return prefs == null ? def : prefs.getBoolean(key, def);
        } catch (ClassCastException otherType) {
            return def;
        }
    }

    public static final void putBoolean(String file, Context context, String key, boolean value) {
        SharedPreferences prefs = prefs(file, context);
        if (prefs != null) prefs.edit().putBoolean(key, value).apply();
    }
}
