package app.ui.common.SharePresenter.contract;

import android.content.Context;

/**
 * Callbacks that supply a Context and receive show, close, click, error and text message events.
 */
public interface AdLoaderParams {

    Context getContext();

    void onShow();

    void onClose();

    void onClick();

    void onError();

    void onMessage(String message);

}
