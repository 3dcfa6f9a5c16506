package app.ui.common.SharePresenter.contract;

/**
 * Contract for handlers that attach to and detach from an AdLoaderParams, then release.
 */
public interface ActionHandler {

    void attach(AdLoaderParams params);

    void detach(AdLoaderParams params);

    void release();
}
