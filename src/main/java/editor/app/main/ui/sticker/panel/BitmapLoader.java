package editor.app.main.ui.sticker.panel;

import editor.app.main.ui.resource.background.model.item.ActionHandler;
import editor.base.page.BasePage;

/**
 * The background panel of the editor: its pages of picture items, item taps, the gallery import, and
 * confirm or cancel (close).
 */
public interface BitmapLoader {
    void onEditModeChanged(int mode);

    void onPageSelected(ActionHandler item, BasePage page);

    void onPageScrolled(int position, float offset, int offsetPixels);

    void onTabSelected(int tab);

    /**
     * A tap on {@code item}: kind 0 previews it as the background (source 10 or 14), kinds 1 to 3 add it
     * as a sticker (13 or 16) or open it (15), kind 4 takes a downloaded background.
     */
    void onItemClicked(ActionHandler item, int kind, int source);

    void onImportClicked();

    void onConfirm();

    void close();
}
