// Stand-in for the material server's filter rendering: the filter is computed on the device, pixel by pixel,
// from the filter's effect and strength.
package photo.editor.app.common.material.data.loader.model;

import android.graphics.Bitmap;

public final class FilterApi {
    private FilterApi() {
    }

    /** A new bitmap: {@code source} with {@code filter} applied. */
    public static Bitmap apply(Bitmap source, FilterItem filter) {
        float[] m = matrix(filter.getEffect(), filter.getAmount());
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int a = c >>> 24;
            int r = (c >> 16) & 0xff;
            int g = (c >> 8) & 0xff;
            int b = c & 0xff;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3]);
            int ng = clamp(m[4] * r + m[5] * g + m[6] * b + m[7]);
            int nb = clamp(m[8] * r + m[9] * g + m[10] * b + m[11]);
            pixels[i] = (a << 24) | (nr << 16) | (ng << 8) | nb;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    /** Rows r, g, b of a colour matrix: three factors and an offset each. */
    private static float[] matrix(String effect, float amount) {
        switch (effect) {
            case "grayscale":
                return mix(new float[]{0.299f, 0.587f, 0.114f, 0, 0.299f, 0.587f, 0.114f, 0, 0.299f, 0.587f, 0.114f, 0}, amount);
            case "sepia":
                return mix(new float[]{0.393f, 0.769f, 0.189f, 0, 0.349f, 0.686f, 0.168f, 0, 0.272f, 0.534f, 0.131f, 0}, amount);
            case "invert":
                return mix(new float[]{-1, 0, 0, 255, 0, -1, 0, 255, 0, 0, -1, 255}, amount);
            case "bright":
                return new float[]{1, 0, 0, 255 * amount, 0, 1, 0, 255 * amount, 0, 0, 1, 255 * amount};
            case "contrast":
                float scale = 1 + amount;
                float offset = 128 * (1 - scale);
                return new float[]{scale, 0, 0, offset, 0, scale, 0, offset, 0, 0, scale, offset};
            case "warm":
                return new float[]{1, 0, 0, 255 * amount, 0, 1, 0, 0, 0, 0, 1, -255 * amount};
            case "cool":
                return new float[]{1, 0, 0, -255 * amount, 0, 1, 0, 0, 0, 0, 1, 255 * amount};
            default:
                return mix(new float[12], 0);
        }
    }

    /** {@code amount} of the effect over the identity. */
    private static float[] mix(float[] effect, float amount) {
        float[] identity = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0};
        float[] m = new float[12];
        for (int i = 0; i < 12; i++) {
            m[i] = identity[i] + (effect[i] - identity[i]) * amount;
        }
        return m;
    }
}
