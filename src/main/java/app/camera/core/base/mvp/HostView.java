package app.camera.core.base.mvp;

import android.content.Context;

/**
 * The page a presenter works for.
 */
public interface HostView {
    Context getContext();

    /** Shows the loading dialog. */
    void showProgress();

    void dismissProgress();
}
