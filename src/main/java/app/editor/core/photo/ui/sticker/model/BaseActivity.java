package app.editor.core.photo.ui.sticker.model;

import android.graphics.PorterDuff;

/**
 * The blend of an effects sticker over the picture: a {@link PorterDuff.Mode}, by its ordinal.
 */
public final class BaseActivity {
    public int blendMode = PorterDuff.Mode.SRC_OVER.ordinal();

    public BaseActivity copy() {
        BaseActivity copy = new BaseActivity();
        copy.blendMode = blendMode;
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BaseActivity && ((BaseActivity) other).blendMode == blendMode;
    }

    @Override
    public int hashCode() {
        return blendMode;
    }
}
