package app.core.AdSettings2.support.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The install id of the app that the collage feature's events carry: made once and kept in its prefs.
 */
public final class IdProvider {
    private static IdProvider instance;
    private final SharedPreferences prefs;

    private IdProvider(Context context) {
        prefs = context.getSharedPreferences("install_id", Context.MODE_PRIVATE);
    }

    public static synchronized IdProvider getInstance(Context context) {
        if (instance == null) {
            instance = new IdProvider(context.getApplicationContext());
        }
        return instance;
    }

    public String getId() {
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
