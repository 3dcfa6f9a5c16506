package app.core.media.effect.render.glutil;

import android.opengl.GLES20;
import android.opengl.GLES30;

import java.nio.ByteBuffer;

/**
 * Textures of the colour lookup filter.
 */
public final class GlTextureUtil {
    private GlTextureUtil() {
    }

    public static int createTexture() {
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        return texture[0];
    }

    /** Uploads a lookup cube of RGB bytes, red fastest, as a 3D texture; its edge is the cube root of the cells. */
    public static void uploadTexture(int texture, byte[] data) {
        int size = (int) Math.round(Math.cbrt(data.length / 3.0));
        ByteBuffer buffer = ByteBuffer.allocateDirect(data.length);
        buffer.put(data).position(0);
        GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, texture);
        GLES20.glTexParameteri(GLES30.GL_TEXTURE_3D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES30.GL_TEXTURE_3D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES30.GL_TEXTURE_3D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES30.GL_TEXTURE_3D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES30.GL_TEXTURE_3D, GLES30.GL_TEXTURE_WRAP_R, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES30.glTexImage3D(GLES30.GL_TEXTURE_3D, 0, GLES30.GL_RGB8, size, size, size, 0, GLES20.GL_RGB,
                GLES20.GL_UNSIGNED_BYTE, buffer);
    }
}
