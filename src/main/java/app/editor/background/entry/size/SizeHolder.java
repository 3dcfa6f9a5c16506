package app.editor.background.entry.size;

import android.content.Context;

/**
 * Sizes of the editor's menus.
 */
public final class SizeHolder {
    private SizeHolder() {
    }

    /** The side of a menu icon: 48 dp, in pixels. */
    public static float getIconSize(Context context) {
        return 48f * context.getResources().getDisplayMetrics().density;
    }
}
