package app.ui.corner.editor.data.effect.blend;

import android.graphics.PorterDuff;

/**
 * A layer's blend over the layers below: its mode, its opacity in percent, and its state (0 = as made).
 */
public final class LayerEffect {
    public int mState;
    public int mOpacity = 100;
    public PorterDuff.Mode mMode;

    public PorterDuff.Mode getBlendMode() {
        return mMode;
    }
}
