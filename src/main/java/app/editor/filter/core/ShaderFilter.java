package app.editor.filter.core;

import android.opengl.GLES20;

import java.util.LinkedHashMap;
import java.util.Map;

import app.render.effect.gl.util.ShaderProgramHelper;

/**
 * An adjust filter: one pass over {@code inputImageTexture} whose float uniforms are the named parameters.
 * Positions and texture coordinates go through {@code u_PositionAffineTransform} and
 * {@code u_TextureAffineTransform}, both the identity.
 */
public class ShaderFilter {
    private static final float[] IDENTITY = {1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f};

    public final String vertexShader;
    public final String fragmentShader;
    public final Map<String, Float> params;
    public int program;

    public ShaderFilter(String vertexShader, String fragmentShader, Map<String, Float> params) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        this.params = new LinkedHashMap<>(params);
    }

    /** The parameters by uniform name. */
    public Map<String, Float> getParams() {
        return params;
    }

    /** Builds the program on the GL thread. */
    public void init() {
        program = ShaderProgramHelper.INSTANCE.createProgram(vertexShader, fragmentShader);
    }

    /** Draws the filter over {@code texture} into the bound framebuffer. */
    public void draw(int texture) {
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix3fv(GLES20.glGetUniformLocation(program, "u_PositionAffineTransform"), 1, false, IDENTITY, 0);
        GLES20.glUniformMatrix3fv(GLES20.glGetUniformLocation(program, "u_TextureAffineTransform"), 1, false, IDENTITY, 0);
        for (Map.Entry<String, Float> param : params.entrySet()) {
            GLES20.glUniform1f(GLES20.glGetUniformLocation(program, param.getKey()), param.getValue());
        }
        ShaderProgramHelper.INSTANCE.bindTexture(program, "inputImageTexture", 0, texture);
        ShaderProgramHelper.INSTANCE.drawQuad(program, "a_Position", "a_TexCoord");
        GLES20.glUseProgram(0);
    }

    public void release() {
        ShaderProgramHelper.INSTANCE.deleteProgram(program);
        program = 0;
    }
}
