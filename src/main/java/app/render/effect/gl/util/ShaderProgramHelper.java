package app.render.effect.gl.util;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Builds and deletes GL programs on the current GL thread, and draws the full-screen quad that every pass of
 * the filter pipeline renders.
 */
public final class ShaderProgramHelper {
    /** Corners of the quad in clip space, as a triangle strip. */
    private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /** Texture coordinates of the corners: bitmap row 0 at t = 0, so a read back keeps the rows in order. */
    private static final float[] TEXTURE = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    public static final ShaderProgramHelper INSTANCE = new ShaderProgramHelper();

    private final FloatBuffer quad = buffer(QUAD);
    private final FloatBuffer texture = buffer(TEXTURE);

    private ShaderProgramHelper() {
    }

    private static FloatBuffer buffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** The linked program of the two sources, or 0 when a source does not compile or the link fails. */
    public int createProgram(String vertexShader, String fragmentShader) {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, vertexShader);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            Log.e("ShaderProgramHelper", GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int compile(int type, String source) {
        if (source == null || source.isEmpty()) {
            return 0;
        }
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            Log.e("ShaderProgramHelper", GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    public void deleteProgram(int program) {
        if (program > 0) {
            GLES20.glDeleteProgram(program);
        }
    }

    /** Feeds the quad to the position attribute and the texture coordinates to each named attribute, then draws it. */
    public void drawQuad(int program, String position, String... textureCoordinates) {
        int[] locations = new int[textureCoordinates.length + 1];
        locations[0] = GLES20.glGetAttribLocation(program, position);
        for (int i = 0; i < textureCoordinates.length; i++) {
            locations[i + 1] = GLES20.glGetAttribLocation(program, textureCoordinates[i]);
        }
        for (int i = 0; i < locations.length; i++) {
            // an attribute that the program does not use has no location
            if (locations[i] >= 0) {
                GLES20.glEnableVertexAttribArray(locations[i]);
                GLES20.glVertexAttribPointer(locations[i], 2, GLES20.GL_FLOAT, false, 8, i == 0 ? quad : texture);
            }
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        for (int location : locations) {
            if (location >= 0) {
                GLES20.glDisableVertexAttribArray(location);
            }
        }
    }

    /** Binds a 2D texture to a unit and points the sampler uniform at it. */
    public void bindTexture(int program, String sampler, int unit, int texture) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, sampler), unit);
    }
}
