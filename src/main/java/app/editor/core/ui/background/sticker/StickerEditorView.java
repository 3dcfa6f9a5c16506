/*
 * Static helpers that give the pages panel access to the sticker editor's internals. Each one
 * casts the view through hub to app.editor.background.sticker.StickerEditorView and then reads or
 * writes one of its fields or calls one of its methods. Because of the cast, every argument must
 * be that concrete editor. Besides the page accessors, the helpers reach the page callback, the
 * loading state, the canvas mode and handle display, the page stack, and the panel text.
 */
package app.editor.core.ui.background.sticker;

import java.util.List;

import app.ads.core.core.core.host.Host;
import app.editor.background.sticker.LayerManager;
import app.editor.background.sticker.Navigator;
import app.editor.background.sticker.PageHost;
import app.editor.core.ui.model.document.host.page.Page;

/**
 * The sticker editor as its pages panel sees it: the sticker pages, their navigation, and the reward-ad
 * gate of locked pages.
 */
public interface StickerEditorView {
    /**
     * Throws ClassCastException when v is any other implementation of this interface, so every
     * helper below depends on it.
     */
    private static app.editor.background.sticker.StickerEditorView hub(StickerEditorView v) {
        return (app.editor.background.sticker.StickerEditorView) v;
    }

    /** Hears the pages of the sticker list. */
    interface PageListener {
        void onPageSelected(Page page);

        void onStackChanged();
    }

    /** Hears a page about to show. */
    interface PageChangeListener {
        void notifyPageChange(Page page);
    }

    static void setPageListener(StickerEditorView v, Host.Callback callback) {
        // Stores the callback directly; bindPageListener hands it to gatePage instead, and
        // detachPage clears what is stored here.
        hub(v).pageCallback = callback;
    }

    static void bindPageListener(StickerEditorView v, Host.Callback callback) {
        hub(v).gatePage(callback);
    }

    static void setLoading(StickerEditorView v, boolean loading) {
        hub(v).setLoading(loading);
    }

    static void setMode(StickerEditorView v, int mode) {
        // Edit mode codes are the canvas's own: 0 normal, 2 edit sub-mode, 4 effects, 6 pages.
        hub(v).canvas.setEditMode(mode);
    }

    static PageHost getHost(StickerEditorView v) {
        return hub(v).pageHost;
    }

    static List<String> getLayerStack(StickerEditorView v) {
        return hub(v).layerStack;
    }

    static Page getRootPage(StickerEditorView v) {
        // Reads the provider field of the page host, not a field of the editor itself.
        return hub(v).pageHost.provider;
    }

    static Navigator getNavigator(StickerEditorView v) {
        return hub(v).navigator;
    }

    static LayerManager getLayerManager(StickerEditorView v) {
        return hub(v).layerManager;
    }

    static StickerPagePresenter getFirstPresenter(StickerEditorView v) {
        // This and the other presenter accessors below all return the same pagesPresenter field.
        return hub(v).pagesPresenter;
    }

    static StickerPagePresenter firstPresenter(StickerEditorView v) {
        return hub(v).pagesPresenter;
    }

    static StickerPagePresenter getSecondPresenter(StickerEditorView v) {
        return hub(v).pagesPresenter;
    }

    static StickerPagePresenter secondPresenter(StickerEditorView v) {
        return hub(v).pagesPresenter;
    }

    static PageHost getLoaderHolder(StickerEditorView v) {
        // Like loaderHolder and getHost, this returns the editor's single pageHost.
        return hub(v).pageHost;
    }

    static PageHost loaderHolder(StickerEditorView v) {
        return hub(v).pageHost;
    }

    static StickerPagePresenter getThirdHolder(StickerEditorView v) {
        return hub(v).pagesPresenter;
    }

    static StickerPagePresenter thirdHolder(StickerEditorView v) {
        return hub(v).pagesPresenter;
    }

    static void detachPage(StickerEditorView v) {
        hub(v).pageCallback = null;
    }

    static void setVisible(StickerEditorView v, boolean visible) {
        hub(v).canvas.setShowHandles(visible);
    }

    /** Forgets the pages visited. */
    static void clearPages(StickerEditorView v) {
        hub(v).layerStack.clear();
    }

    static void setTitle(StickerEditorView v, String title) {
        // Title, subtitle and hint all go through setPanelText, so each call replaces the text the
        // previous one set.
        hub(v).setPanelText(title);
    }

    static void setSubtitle(StickerEditorView v, String subtitle) {
        hub(v).setPanelText(subtitle);
    }

    static void setHint(StickerEditorView v, String hint) {
        hub(v).setPanelText(hint);
    }

    static PageChangeListener getPageChangeListener(StickerEditorView v) {
        return hub(v).pageChangeListener;
    }

    /** Whether a page is being edited again (the edit sub-mode): then pages switch without the gate. */
    static boolean isEditing(StickerEditorView v) {
        // Compares against 2, the edit sub-mode code the canvas uses.
        return hub(v).editMode == 2;
    }

    /** Shows the page's stickers in the sticker list, then tells whether it could. */
    static void switchPage(StickerEditorView v, Page page, app.editor.background.sticker.StickerEditorView.Result result) {
        // The boolean returned by showPage is handed straight to the result.
        result.onResult(hub(v).showPage(page));
    }

    static void setInteractive(StickerEditorView v, boolean interactive) {
        hub(v).stickerList.setEnabled(interactive);
    }

    static PageListener getPageListener(StickerEditorView v) {
        return hub(v).pageListener;
    }

    static boolean isRestoring(StickerEditorView v) {
        // Returns false for every view.
        return false;
    }

    static void refresh(StickerEditorView v) {
        hub(v).refreshPages();
    }

    static void setPendingPageId(StickerEditorView v, String id) {
        hub(v).pendingPageId = id;
    }
}
