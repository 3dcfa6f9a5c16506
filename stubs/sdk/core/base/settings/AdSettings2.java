// Stand-in for the sign-in SDK's settings access: one config object for the process.
package sdk.core.base.settings;

import android.content.Context;

import sdk.core.base.settings.config.AdSettings2Config;

public final class AdSettings2 {
    private static final AdSettings2Config CONFIG = new AdSettings2Config();

    private AdSettings2() {
    }

    public static AdSettings2Config getConfig(Context context) {
        return CONFIG;
    }
}
