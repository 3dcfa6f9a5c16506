/*
 * Builds the background panel as a vertical stack: a horizontally scrolling row holding the mask
 * page, a second row holding the recent page, then the import button. The fields are public so the
 * editor can fill both pages' items and set their listeners and the button's click after
 * construction.
 */
package app.editor.background.sticker;

import android.content.Context;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.telsalix.cameraorpcts.R;

import editor.app.main.ui.sticker.view.page.CacheWriter;
import editor.app.main.ui.sticker.view.page.MaskPage;
import editor.lib.core.view.pager.base.callback.PageCallback;

/**
 * The background panel's view: the backgrounds page, the recent page, and the gallery import button.
 */
public final class BackgroundPanel extends LinearLayout {
    /** The side that background masks are kept at, in pixels. */
    public static final int MASK_SIZE = 512;

    public final MaskPage maskPage;
    public final CacheWriter recentPage;
    public final Button importButton;
    public PageCallback callback;

    public BackgroundPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
        maskPage = new MaskPage(context);
        recentPage = new CacheWriter(context);
        // Each page gets its own HorizontalScrollView because that view holds a single child; the
        // order of the addView calls sets the top-to-bottom order.
        HorizontalScrollView masks = new HorizontalScrollView(context);
        masks.addView(maskPage);
        addView(masks);
        HorizontalScrollView recent = new HorizontalScrollView(context);
        recent.addView(recentPage);
        addView(recent);
        importButton = new Button(context);
        importButton.setText(R.string.sticker_editor_import);
        addView(importButton);
    }

    /**
     * Returns the fixed MASK_SIZE constant.
     */
    public int getMaskSize() {
        return MASK_SIZE;
    }

    public MaskPage getMaskPage() {
        return maskPage;
    }
}
