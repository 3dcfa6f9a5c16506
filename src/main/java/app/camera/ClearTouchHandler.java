/*
 * Maps the registry handler's five home-page icon clicks onto named requests: the header icon asks
 * for the camera, and the first to fourth icons ask for storage, location and audio, then run the
 * permission check.
 */
package app.camera;

import android.app.Activity;

/** The host's feature requests, in the order of the home page's icons. */
public interface ClearTouchHandler extends app.registry.ClearTouchHandler {
    void requestCamera(Activity activity);

    void requestStorage(Activity activity);

    void requestLocation(Activity activity);

    void requestAudio(Activity activity);

    void checkPermissions(Activity activity);

    /**
     * An implementer only has to write the five request methods; overriding a click default
     * changes which request that icon makes.
     */
    @Override
    default void onHeaderIconClick(Activity activity) {
        requestCamera(activity);
    }

    @Override
    default void onFirstIconClick(Activity activity) {
        requestStorage(activity);
    }

    @Override
    default void onSecondIconClick(Activity activity) {
        requestLocation(activity);
    }

    @Override
    default void onThirdIconClick(Activity activity) {
        requestAudio(activity);
    }

    @Override
    default void onFourthIconClick(Activity activity) {
        checkPermissions(activity);
    }
}
