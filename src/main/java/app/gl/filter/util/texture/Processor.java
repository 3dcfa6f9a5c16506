package app.gl.filter.util.texture;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * Uploads bitmaps into 2D textures.
 */
public final class Processor {
    public static final Processor INSTANCE = new Processor();

    private Processor() {
    }

    /** Uploads {@code bitmap} into {@code texture}, recycling the bitmap after when asked. */
    public void upload(int texture, Bitmap bitmap, boolean recycle) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        if (recycle) {
            bitmap.recycle();
        }
    }

    /** {@link #upload} with defaulted arguments: bit 4 of {@code mask} leaves the bitmap unrecycled. */
    public static void process(Processor processor, int texture, Bitmap bitmap, boolean recycle, int mask, Object marker) {
        processor.upload(texture, bitmap, (mask & 4) == 0 && recycle);
    }
}
