package editor.app.main.ui.sticker.view.page;

import android.content.Context;

import editor.base.page.BasePage;

/**
 * The recent page of the background panel: the pictures used as backgrounds lately, newest first.
 */
public final class CacheWriter extends BasePage {
    public CacheWriter(Context context) {
        super(context);
    }
}
