package editor.app.main.ui.sticker.view;

import android.content.Context;

import app.editor.background.sticker.BackgroundPanel;
import app.editor.background.sticker.History;
import app.editor.background.sticker.PageLoader;
import app.editor.background.sticker.PendingAction;
import app.editor.layer.StickerCanvas;
import editor.app.main.ui.resource.background.model.item.ActionHandler;
import editor.app.main.ui.settings.AdSettings2;
import editor.app.main.ui.sticker.history.BackgroundState;
import editor.lib.core.view.pager.base.callback.PageCallback;

/**
 * The sticker editor as its background panel sees it: the canvas's background, the background's history,
 * the picture items and the gallery import.
 */
public interface StickerEditorView {
    /** Whether the background is still the picture the editor opened with. */
    boolean hasOriginalBackground();

    /** Opens the picture: as the editor's photo (1) or as a downloaded background (6). */
    void openImage(String path, int kind);

    void addToRecent(ActionHandler item);

    void setSelectedPath(String path);

    private static app.editor.background.sticker.StickerEditorView hub(StickerEditorView v) {
        return (app.editor.background.sticker.StickerEditorView) v;
    }

    static void dispatchPageScroll(StickerEditorView v, float offset, int offsetPixels) {
        hub(v).backgroundPanel.scrollTo((int) (offset * offsetPixels), 0);
    }

    static StickerCanvas getEditor(StickerEditorView v) {
        return hub(v).canvas;
    }

    static void clearSelection(StickerEditorView v) {
        hub(v).canvas.clearSelection();
    }

    static void setPendingAction(StickerEditorView v, PendingAction action) {
        hub(v).pendingAction = action;
    }

    static PendingAction getPendingAction(StickerEditorView v) {
        return hub(v).pendingAction;
    }

    /** Frames the background item of {@code id}. */
    static void setMask(StickerEditorView v, String id) {
        hub(v).backgroundPanel.maskPage.selectItem(0, id);
    }

    static void setPendingText(StickerEditorView v, String text) {
        hub(v).setPanelText(text);
    }

    static void setPageCallback(StickerEditorView v, PageCallback callback) {
        hub(v).backgroundPanel.callback = callback;
    }

    /** Records where the confirmed background came from. */
    static void runAction(StickerEditorView v, AdSettings2 settings) {
        hub(v).backgroundSettings = settings;
    }

    static BackgroundPanel getStickerPage(StickerEditorView v) {
        return hub(v).backgroundPanel;
    }

    static BackgroundState getState(StickerEditorView v) {
        return hub(v).backgroundState;
    }

    static StickerCanvas getRefresher(StickerEditorView v) {
        return hub(v).canvas;
    }

    static void setCurrentAction(StickerEditorView v, String key) {
        hub(v).currentKey = key;
    }

    static String getCurrentKey(StickerEditorView v) {
        return hub(v).currentKey;
    }

    static void setLoading(StickerEditorView v, boolean loading) {
        hub(v).setLoading(loading);
    }

    static PageLoader getPageLoader(StickerEditorView v) {
        return hub(v).pageLoader;
    }

    static Context getContext(StickerEditorView v) {
        return hub(v).getContext();
    }

    static History getHistory(StickerEditorView v) {
        return hub(v).history;
    }

    static AdSettings2 getPendingSettings(StickerEditorView v) {
        return hub(v).pendingSettings;
    }

    /** Puts the picture at {@code path} as the confirmed background. */
    static void replaceBackground(StickerEditorView v, AdSettings2 settings, String path, String id) {
        hub(v).replaceBackground(settings, path, id);
    }

    static void refresh(StickerEditorView v) {
        hub(v).canvas.refresh();
    }
}
