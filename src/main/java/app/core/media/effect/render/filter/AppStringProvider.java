/*
 * Applies a color lookup effect: a 3D texture built from the sticker's image data remaps each
 * pixel's color, and the result is blended with the original by percent. The constructor starts a
 * background load of that data. onDraw uploads the data on the first draw after it arrives. onDraw
 * and onPostDraw push the uniform values whose locations onInit looked up.
 */
package app.core.media.effect.render.filter;

import android.content.Context;
import android.opengl.GLES20;

import bolts.Task;

import java.io.File;

import app.core.base.base.base.filter.EffectSticker;
import app.core.media.effect.render.filter.base.ShaderFilter;
import app.core.media.effect.render.glutil.GlTextureUtil;

public class AppStringProvider extends ShaderFilter {
    public EffectSticker sticker;
    public int textureId = -1;
    /**
     * Stays true until the image data has been uploaded, so every frame before then checks again
     * whether the background load has filled sticker.imageData.
     */
    public boolean pendingUpload = true;
    public float percent = 0.7F;
    public int inputTextureCLocation;
    public int percentLocation;
    /**
     * Stays -1, which makes the blend shader pass colors through unchanged, until the data is
     * uploaded; then it becomes 1.
     */
    public int loadFinished = -1;
    public int loadFinishedLocation = -1;
    /**
     * Any value above 0 makes the blend shader output a 3x3 blur instead of the lookup result.
     */
    public int status = 0;
    public int statusLocation = -1;

    @Override
    public void setPercent(float value) {
        // Clamps to 0..1, so 1.4 becomes 1 and -0.2 becomes 0; at 0.7 the output is 30% original
        // plus 70% lookup color.
        float clamped = value;
        if (value < (float)0) {
            clamped = (float)0;
        } else if (clamped > (float)1) {
            clamped = (float)1;
        }

        this.percent = clamped;
        this.setUniformFloat(this.percentLocation, this.percent);
    }

    @Override
    public void onInit() {
        super.onInit();
        this.inputTextureCLocation = GLES20.glGetUniformLocation(this.getProgram(), "inputImageTextureC");
        this.percentLocation = GLES20.glGetUniformLocation(this.getProgram(), "percent");
        this.loadFinishedLocation = GLES20.glGetUniformLocation(this.getProgram(), "uLoadFinished");
        this.statusLocation = GLES20.glGetUniformLocation(this.getProgram(), "uStatus");
    }

    @Override
    public void onRelease() {
        super.onRelease();
        GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
        this.textureId = -1;
    }

    @Override
    public void onDraw() {
        // textureId starts at -1 and onRelease resets it to -1, so a texture is created on the
        // next draw.
        if (this.textureId <= 0) {
            this.textureId = GlTextureUtil.createTexture();
        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        // Upload the lookup data once it has been loaded in the background
        if (this.pendingUpload) {
            byte[] data = this.sticker.imageData;
            if (data != null) {
                GlTextureUtil.uploadTexture(this.textureId, data);
                this.pendingUpload = false;
                this.loadFinished = 1;
            }
        }

        // 32879 is GL_TEXTURE_3D; the lookup texture is sampled from unit 3
        GLES20.glBindTexture(32879, this.textureId);
        // Points the sampler at the GL_TEXTURE3 unit activated above.
        GLES20.glUniform1i(this.inputTextureCLocation, 3);
        GLES20.glUniform1i(this.loadFinishedLocation, this.loadFinished);
        GLES20.glUniform1i(this.statusLocation, this.status);
    }

    @Override
    public void onPostDraw() {
        super.onPostDraw();
        this.setPercent(this.percent);
        GLES20.glUniform1i(this.statusLocation, this.status);
    }

    public static final String getVertexShader() {
        return "#version 300 es\nin vec4 position;\nin vec4 inputTextureCoordinate;\n \nout vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}";
    }

    public AppStringProvider(Context context, EffectSticker sticker) {
        // Uses the shared blend fragment shader with the 300 es vertex shader above, since both
        // stages must use the same GLSL version.
        super(sticker.name, getVertexShader(), ItemCatalog.pool.getBlendShader());
        this.sticker = sticker;
        // Load the lookup data off the GL thread when it is not cached yet
        if (sticker.imageData == null) {
            Task.callInBackground(() -> {
                this.sticker.imageData = ClearTouchHandler.load(new File(this.sticker.path)).data;
                return null;
            });
        }

    }
}
