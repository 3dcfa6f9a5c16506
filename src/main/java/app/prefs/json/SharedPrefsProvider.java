/*
 * Zero-argument supplier that opens a SharedPreferences file through the application context held
 * by AppContextHolder.
 */
package app.prefs.json;

import android.content.Context;
import android.content.SharedPreferences;

import lib.core.app.AppContextHolder;
import common.core.base.util.StringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedPrefsProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public SharedPrefsProvider() { super(0); }

    /**
     * Each call looks the file up again instead of caching it here, and Android returns the same
     * instance for a given name. MODE_PRIVATE keeps the file readable only by this app.
     */
    @Override
    public final SharedPreferences invoke() { return AppContextHolder.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE); }

    public static final SharedPrefsProvider INSTANCE = new SharedPrefsProvider();
}
