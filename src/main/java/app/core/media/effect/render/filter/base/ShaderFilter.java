package app.core.media.effect.render.filter.base;

import android.opengl.GLES20;

import java.util.ArrayDeque;
import java.util.Queue;

import app.render.effect.gl.util.ShaderProgramHelper;

/**
 * A one-pass filter over an input image: its program reads {@code inputImageTexture} at
 * {@code inputTextureCoordinate} over the quad at {@code position}. Uniform values set from any thread are
 * sent at the start of the next draw, on the GL thread.
 */
public class ShaderFilter {
    public final String name;
    public final String vertexShader;
    public final String fragmentShader;
    public int program;
    public int positionLocation = -1;
    public int textureCoordinateLocation = -1;
    public int inputImageTextureLocation = -1;
    private final Queue<Runnable> pending = new ArrayDeque<>();

    public ShaderFilter(String name, String vertexShader, String fragmentShader) {
        this.name = name;
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /** Builds the program on the GL thread. */
    public final void init() {
        program = ShaderProgramHelper.INSTANCE.createProgram(vertexShader, fragmentShader);
        onInit();
    }

    public void onInit() {
        positionLocation = GLES20.glGetAttribLocation(program, "position");
        textureCoordinateLocation = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        inputImageTextureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture");
    }

    public int getProgram() {
        return program;
    }

    /** The strength of the filter, from 0 to 1; this base has none. */
    public void setPercent(float value) {
    }

    public void setUniformFloat(int location, float value) {
        synchronized (pending) {
            pending.add(() -> GLES20.glUniform1f(location, value));
        }
    }

    /** Draws the filter over {@code texture} into the bound framebuffer. */
    public final void draw(int texture) {
        GLES20.glUseProgram(program);
        synchronized (pending) {
            while (!pending.isEmpty()) {
                pending.poll().run();
            }
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(inputImageTextureLocation, 0);
        onDraw();
        ShaderProgramHelper.INSTANCE.drawQuad(program, "position", "inputTextureCoordinate");
        onPostDraw();
        GLES20.glUseProgram(0);
    }

    /** Binds the filter's own inputs before the quad is drawn. */
    public void onDraw() {
    }

    public void onPostDraw() {
    }

    public final void release() {
        onRelease();
    }

    public void onRelease() {
        ShaderProgramHelper.INSTANCE.deleteProgram(program);
        program = 0;
    }
}
