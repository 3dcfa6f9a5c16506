package editor.app.main.ui.sticker.view.page;

import android.content.Context;

import editor.base.page.BasePage;

/**
 * The backgrounds page of the background panel: the material server's backgrounds.
 */
public final class MaskPage extends BasePage {
    public MaskPage(Context context) {
        super(context);
    }
}
