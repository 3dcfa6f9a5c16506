package app.registry;

import android.app.Activity;

/** The home page's feature icons, header first. */
public interface ClearTouchHandler {
    void onHeaderIconClick(Activity activity);

    void onFirstIconClick(Activity activity);

    void onSecondIconClick(Activity activity);

    void onThirdIconClick(Activity activity);

    void onFourthIconClick(Activity activity);
}
