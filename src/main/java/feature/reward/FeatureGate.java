package feature.reward;

import android.content.Context;

import lib.core.app.network.NetworkUtils;

/**
 * Whether the reward feature can be used now: it needs the network.
 */
public final class FeatureGate {
    public static final FeatureGate INSTANCE = new FeatureGate();

    private FeatureGate() {
    }

    public final boolean isAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
