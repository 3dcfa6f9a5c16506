package app.editor.core.photo.ui.callback;

import app.editor.core.photo.data.material.store.item.StickerResource;
import app.editor.core.photo.ui.sticker.model.BaseActivity;
import app.host.layer.BasePage;

/**
 * The effects panel of the editor: it opens over the current effects sticker, loads material pages onto the
 * canvas, sets their blend, and closes (cancel) or is dismissed (done).
 */
public interface CacheWriter {
    void onShow();

    void setPage(String key, BasePage page);

    void onNewPage(StickerResource page);

    BaseActivity getActivity();

    void setActivity(BaseActivity activity);

    String getStickerPath();

    void clearPage();

    void close();

    void onDismiss();
}
