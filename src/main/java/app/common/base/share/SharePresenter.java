package app.common.base.share;

/**
 * Hears the end of a background job.
 */
public final class SharePresenter {
    private SharePresenter() {
    }

    /** Hears a finished job. */
    public interface Listener {
        void onSucceed(Object item);
    }
}
