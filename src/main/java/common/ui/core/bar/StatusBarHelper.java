/*
 * Styles the status bar through ImmersionBar: one call makes it transparent, the other switches
 * its text and icons to dark; each call builds and applies only its own setting.
 */
package common.ui.core.bar;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/** Status bar styles of the main screen. */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    public static void setTransparent(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().init();
    }

    public static void setLightMode(Activity activity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
    }
}
