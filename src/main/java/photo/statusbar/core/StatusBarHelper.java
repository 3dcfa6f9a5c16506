/*
 * Stores bar colours for one Activity and writes them to its window. with() makes a helper, each
 * setter stores a colour and returns the helper for chaining, and apply() sets the status bar, the
 * navigation bar and the decor view background. Any colour left unset stays 0, fully transparent
 * in ARGB, and apply() still writes it.
 */
package photo.statusbar.core;

import android.app.Activity;

import androidx.core.content.ContextCompat;

/**
 * Colours the status and navigation bars of a screen.
 */
public final class StatusBarHelper {
    private final Activity activity;
    private int statusBarColor;
    private int navigationBarColor;
    private int backgroundColor;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public StatusBarHelper statusBarColor(int color) {
        statusBarColor = color;
        return this;
    }

    public StatusBarHelper navigationBarColor(int color) {
        navigationBarColor = color;
        return this;
    }

    /** The colour behind the bars' content. */
    public StatusBarHelper barBackgroundColorRes(int colorRes) {
        // The resource id is turned into a colour here, through the activity, while the other two
        // setters take colour values as they are.
        backgroundColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public void apply() {
        activity.getWindow().setStatusBarColor(statusBarColor);
        activity.getWindow().setNavigationBarColor(navigationBarColor);
        activity.getWindow().getDecorView().setBackgroundColor(backgroundColor);
    }
}
