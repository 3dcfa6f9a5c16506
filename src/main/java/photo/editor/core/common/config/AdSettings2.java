package photo.editor.core.common.config;

import android.content.Context;

/**
 * Build settings of the collage module.
 */
public final class AdSettings2 {
    private static AdSettings2 instance;

    private AdSettings2() {
    }

    public static synchronized AdSettings2 getInstance(Context context) {
        if (instance == null) {
            instance = new AdSettings2();
        }
        return instance;
    }

    /** The distribution channel of this build: none (the SDK set-up's channel is a hidden string, ""). */
    public String getChannel() {
        return "";
    }
}
