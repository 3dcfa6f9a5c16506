/*
 * Drives one sticker editing session for StickerEditorView. init binds the sticker id to the layer
 * manager, syncs the sticker manager and picks the item to edit, and setItem swaps that item in.
 * load attaches the item at once, or, when the host reports key 22013 available, stores a pending
 * request whose callback, StickerEditorView$5$1, attaches it later. close detaches the sticker
 * instead. currentItem is the state shared by these steps and the nested callback, and both attach
 * paths and close end by clearing it.
 */
package app.editor.background.sticker;

import app.ads.core.core.core.host.Host;
import app.editor.core.ui.layer.model.BitmapLoader;
import common.core.base.util.StringDecoder;
import app.editor.core.ui.background.panel.EmptyResult;
import app.editor.core.ui.background.panel.DeviceUtils;
import app.editor.core.ui.background.sticker.item.BaseActivity;

public class StickerEditorView$5 implements DeviceUtils {
    public final StickerEditorView editorView;

    /**
     * Item under edit: set by init and setItem, cleared after an attach or detach.
     */
    public BaseActivity currentItem;

    /**
     * Built once in the constructor, so every deferred load hands the view the same callback
     * object.
     */
    public Host.Page listener;

    public StickerEditorView$5(StickerEditorView view) {
        this.editorView = view;
        this.listener = new StickerEditorView$5$1(this);
    }

    public static BaseActivity getCurrentItem(StickerEditorView$5 o) {
        return o.currentItem;
    }

    public static void resetItem(StickerEditorView$5 o) {
        o.clearItem();
    }

    public final void clearItem() {
        this.currentItem = null;
    }

    @Override
    public void close() {
        StickerEditorView.getStickerManager(this.editorView).detach(StickerEditorView.getStickerId(this.editorView), false);
        StickerEditorView.refreshView(this.editorView);
        StickerEditorView.getEditView(this.editorView).setEditMode(0);
        clearItem();
    }

    @Override
    public BaseActivity getItem() {
        BitmapLoader handingLayer = StickerEditorView.getEditView(this.editorView).getHandingLayer();
        // With no handled layer, a fresh BaseActivity is returned; with a handled layer, the
        // selected item is returned as is and may be null.
        if (handingLayer != null) {
            return handingLayer.getCurrentLayer().selectedItem;
        }
        return new BaseActivity();
    }

    @Override
    public void load() {
        if (Host.provider.isAvailable(String.valueOf(22013))) {
            // attaching is deferred until the host calls the listener back
            StickerEditorView.setPendingKey(this.editorView, String.valueOf(22013));
            StickerEditorView.setPendingValue(this.editorView, StringDecoder.decode(""));
            StickerEditorView.setPendingListener(this.editorView, this.listener);
            // Returning here leaves currentItem set, so the nested callback can still read it when
            // it attaches.
            return;
        }
        // Immediate path: the same steps as the deferred callback, without the tracking event or
        // the 200 ms delay.
        StickerEditorView.getStickerManager(this.editorView).attach(StickerEditorView.getPageId(this.editorView), StickerEditorView.getStickerId(this.editorView), this.currentItem);
        StickerEditorView.clearSelection(this.editorView);
        StickerEditorView.refreshView(this.editorView);
        StickerEditorView.getEditView(this.editorView).setEditMode(0);
        clearItem();
    }

    @Override
    public void init() {
        // The layer manager receives the sticker id before being passed to the sticker manager's
        // update.
        StickerEditorView.getLayerManager(this.editorView).setStickerId(StickerEditorView.getStickerId(this.editorView));
        StickerEditorView.getStickerManager(this.editorView).update(StickerEditorView.getEditView(this.editorView), StickerEditorView.getLayerManager(this.editorView));
        BaseActivity item = getItem();
        this.currentItem = item;
        // A null item from getItem ends in a new BaseActivity. Otherwise the result of the item's
        // init() is kept, not the item itself.
        if (item != null) {
            this.currentItem = item.init();
        } else {
            this.currentItem = new BaseActivity();
        }
    }

    @Override
    public void setItem(BaseActivity baseActivity) {
        this.currentItem = baseActivity;
        // Besides storing the item, this replaces the sticker manager's entry under the current
        // sticker id.
        StickerEditorView.getStickerManager(this.editorView).replace(baseActivity, StickerEditorView.getStickerId(this.editorView));
    }

    @Override
    public void release() {
        // Registers this instance with EmptyResult; currentItem is left untouched.
        EmptyResult.register(this);
    }
}
