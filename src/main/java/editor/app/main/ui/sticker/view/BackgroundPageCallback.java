package editor.app.main.ui.sticker.view;

import editor.lib.core.view.pager.base.callback.PageCallback;

/**
 * Hands the background panel's page scrolls and tab changes on to its callback.
 */
public final class BackgroundPageCallback implements PageCallback {
    private final StickerEditorViewCallback callback;

    public BackgroundPageCallback(StickerEditorViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        callback.onPageScrolled(position, offset, offsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        callback.onTabSelected(position);
    }
}
