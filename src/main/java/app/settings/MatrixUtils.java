package app.settings;

import android.graphics.Matrix;

import java.util.List;

/**
 * Camera coordinate helpers.
 */
public final class MatrixUtils {
    private MatrixUtils() {
    }

    /**
     * Maps the camera driver's coordinates (-1000..1000 on both axes) to the preview view's pixels: mirrored
     * for a front camera, turned by the display orientation, scaled and moved to the view's centre.
     */
    public static void prepareMatrix(Matrix matrix, boolean mirror, int displayOrientation, int viewWidth, int viewHeight) {
        matrix.setScale(mirror ? -1 : 1, 1);
        matrix.postRotate(displayOrientation);
        matrix.postScale(viewWidth / 2000f, viewHeight / 2000f);
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
    }

    public static boolean contains(String value, List<String> values) {
        return values != null && values.contains(value);
    }
}
