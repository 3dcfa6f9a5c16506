package platform.gate.base;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

/**
 * The agreements the user has accepted, one gate each. A gate is closed until the user accepts it.
 */
public final class AppGate {
    private final SharedPreferences prefs;

    private AppGate(Context context) {
        prefs = context.getSharedPreferences("app_gate", Context.MODE_PRIVATE);
    }

    public static AppGate getMaxIterations(FragmentActivity activity) {
        return new AppGate(activity);
    }

    public static AppGate of(Context context) {
        return new AppGate(context);
    }

    public Result isOpen(String key) {
        return prefs.getBoolean(key, false) ? Result.OPEN : Result.CLOSED;
    }

    public void open(String key) {
        prefs.edit().putBoolean(key, true).apply();
    }
}
