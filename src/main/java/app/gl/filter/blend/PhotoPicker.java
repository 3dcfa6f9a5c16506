package app.gl.filter.blend;

import android.opengl.GLES20;

import app.render.effect.blend.ShaderConfig;
import app.render.effect.gl.util.ShaderProgramHelper;

/**
 * A render node: one pass of a named program from the registry over the quad, with texture 0 (and
 * texture 1 for two-input programs) into the framebuffer that is bound. Disabled or without a program it
 * draws nothing.
 */
public class PhotoPicker {
    public ShaderConfig cache;
    public int shader = -2;
    public boolean shaderValid;
    public boolean debug;
    public int width;
    public int height;

    public String getName() {
        return getClass().getSimpleName();
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    /** The name of the program this node draws with. */
    public String getFilterName() {
        return getName();
    }

    public boolean isEnabled() {
        return true;
    }

    public void setEnabled(boolean enabled) {
    }

    public boolean isDebug() {
        return debug;
    }

    public ShaderConfig getCache() {
        return cache;
    }

    public int getShader() {
        return shader;
    }

    public void setShader(int shader) {
        this.shader = shader;
    }

    public void setShaderValid(boolean valid) {
        this.shaderValid = valid;
    }

    public int getWidth() {
        return width;
    }

    /** Takes the program of {@link #getFilterName()} from the registry, then sets up the node for the output size. */
    public void init(ShaderConfig cache, int width, int height) {
        this.cache = cache;
        this.width = width;
        this.height = height;
        Integer program = cache.getIndices().get(getFilterName());
        setShader(program == null ? -2 : program);
        setShaderValid(getShader() > 0);
        onInit();
    }

    public void onInit() {
    }

    /** Sets the node's uniforms; the program is in use. */
    public void onDraw() {
    }

    public int getUniformLocation(String name) {
        return GLES20.glGetUniformLocation(getShader(), name);
    }

    public void reset() {
        setShader(-2);
        setShaderValid(false);
    }

    /** Draws the pass into the bound framebuffer; false when the node is disabled or has no program. */
    public boolean draw(int texture0, int texture1) {
        if (!isEnabled() || !shaderValid) {
            return false;
        }
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(getShader());
        ShaderProgramHelper.INSTANCE.bindTexture(getShader(), "uTexture0", 0, texture0);
        if (texture1 > 0) {
            ShaderProgramHelper.INSTANCE.bindTexture(getShader(), "uTexture1", 1, texture1);
        }
        onDraw();
        ShaderProgramHelper.INSTANCE.drawQuad(getShader(), "aPosition", "aTextureCoord0", "aTextureCoord1");
        GLES20.glUseProgram(0);
        return true;
    }
}
