package app.filter.blend;

import android.opengl.GLES20;

/**
 * The float uniform setter of the render nodes, with the program argument left to its default.
 */
public final class UniformUtils {
    private UniformUtils() {
    }

    public static void setUniform(app.gl.filter.blend.PhotoPicker node, int location, float value, Object program, int mask, Object marker) {
        GLES20.glUniform1f(location, value);
    }
}
