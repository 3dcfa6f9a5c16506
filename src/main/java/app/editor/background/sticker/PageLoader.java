/*
 * Shows or hides the one progress view it is given; show also records the cancelable flag, which
 * dismiss leaves as it was.
 */
package app.editor.background.sticker;

import android.view.View;

/**
 * The editor's loading sign while a panel loads.
 */
public final class PageLoader {
    private final View progress;
    public boolean cancelable;

    public PageLoader(View progress) {
        this.progress = progress;
    }

    public void show(boolean cancelable) {
        this.cancelable = cancelable;
        progress.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        progress.setVisibility(View.GONE);
    }
}
