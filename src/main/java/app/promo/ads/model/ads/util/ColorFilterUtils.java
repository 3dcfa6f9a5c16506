package app.promo.ads.model.ads.util;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import app.promo.ads.model.EditRendererBean;

/**
 * The colour filter of a layer's adjustments: brightness and contrast scale the colours (1 = as they are),
 * saturation mixes with grey (1 = as they are), hue turns the colours by (hue - 1) × 180 degrees, and
 * temperature above 1 warms, below 1 cools.
 */
public final class ColorFilterUtils {
    private ColorFilterUtils() {
    }

    public static ColorMatrixColorFilter createColorFilter(EditRendererBean bean) {
        ColorMatrix matrix = new ColorMatrix();
        ColorMatrix saturation = new ColorMatrix();
        saturation.setSaturation(bean.saturation);
        matrix.postConcat(saturation);
        matrix.postConcat(hue((bean.hue - 1f) * 180f));
        float warm = (bean.temperature - 1f) * 30f;
        float c = bean.contrast;
        float offset = 128f * (1f - c) + (bean.brightness - 1f) * 255f;
        matrix.postConcat(new ColorMatrix(new float[]{
                c, 0, 0, 0, offset + warm,
                0, c, 0, 0, offset,
                0, 0, c, 0, offset - warm,
                0, 0, 0, 1, 0}));
        return new ColorMatrixColorFilter(matrix);
    }

    /** Turns the hue by {@code degrees} round the grey axis, keeping the luminance. */
    private static ColorMatrix hue(float degrees) {
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float r = 0.213f;
        float g = 0.715f;
        float b = 0.072f;
        return new ColorMatrix(new float[]{
                r + cos * (1 - r) - sin * r, g - cos * g - sin * g, b - cos * b + sin * (1 - b), 0, 0,
                r - cos * r + sin * 0.143f, g + cos * (1 - g) + sin * 0.140f, b - cos * b - sin * 0.283f, 0, 0,
                r - cos * r - sin * (1 - r), g - cos * g + sin * g, b + cos * (1 - b) + sin * b, 0, 0,
                0, 0, 0, 1, 0});
    }
}
