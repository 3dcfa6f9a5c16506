package app.filter.blend;

import android.opengl.GLES20;

/**
 * Uniform setters of the render nodes, in the form of calls whose program argument is left to its default
 * (the node's program, which is in use while it draws).
 */
public final class ItemCatalog {
    private ItemCatalog() {
    }

    public static void setUniformInt$default(app.gl.filter.blend.PhotoPicker node, int location, int value, Object program, int mask, Object marker) {
        GLES20.glUniform1i(location, value);
    }

    public static void setUniformFloat$default(app.gl.filter.blend.PhotoPicker node, int location, float value, Object program, int mask, Object marker) {
        GLES20.glUniform1f(location, value);
    }
}
