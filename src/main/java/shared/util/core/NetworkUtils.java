/*
 * isConnected sits in a nested holder and returns the library's network-availability answer for
 * the given context unchanged.
 */
package shared.util.core;

import android.content.Context;

/**
 * Connectivity checks.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static final class Checker {
        private Checker() {
        }

        public static boolean isConnected(Context context) {
            return lib.core.app.network.NetworkUtils.isNetworkAvailable(context);
        }
    }
}
