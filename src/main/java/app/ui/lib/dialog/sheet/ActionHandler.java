package app.ui.lib.dialog.sheet;

import android.app.Activity;
import android.app.Dialog;

/**
 * A bottom sheet dialog over an activity.
 */
public class ActionHandler extends Dialog {

    public ActionHandler(Activity activity) {
        super(activity);
    }
}
