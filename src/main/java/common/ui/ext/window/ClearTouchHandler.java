package common.ui.ext.window;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/** Lays a screen under a transparent status bar; the screen pads its root by the bar's height. */
public final class ClearTouchHandler {
    private ClearTouchHandler() {
    }

    public static void register(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().init();
    }

    public static void applyWindowFlags(Activity activity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
    }

    public static int getStatusBarHeight(Activity activity) {
        return ImmersionBar.getStatusBarHeight(activity);
    }
}
