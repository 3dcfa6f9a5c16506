package app.settings;

import android.os.Build;

/**
 * Build information of the device.
 */
public final class ShaderFilter {
    private ShaderFilter() {
    }

    /** The tags of the system build, e.g. "release-keys". */
    public static final String getBuildTag() {
        return Build.TAGS;
    }
}
