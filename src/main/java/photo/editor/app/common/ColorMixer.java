package photo.editor.app.common;

import androidx.core.graphics.ColorUtils;

/**
 * The editor's bar colours: one colour laid over another.
 */
public final class ColorMixer {
    private ColorMixer() {
    }

    /** The colours the editor mixes. */
    public enum Colors {
        BACKGROUND(0xFFFFFFFF),
        OVERLAY(0x0D000000);

        public final int color;

        Colors(int color) {
            this.color = color;
        }
    }

    /** {@code top} laid over {@code bottom}. */
    public static int mix(Colors bottom, Colors top) {
        return ColorUtils.compositeColors(top.color, bottom.color);
    }
}
