package app.render.effect.gl.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import app.core.base.base.base.filter.EffectSticker;
import app.core.media.effect.render.filter.AppStringProvider;
import app.core.media.effect.render.filter.ClearTouchHandler;
import app.filter.blend.BitmapTexture;
import app.filter.blend.ShapeShader;
import app.filter.blend.Tasks;
import app.filter.blend.mode.BlendMode;
import app.filter.blend.mode.BlendNode;
import app.filter.effect.HighlightFilter;
import app.filter.effect.SaturationFilter;
import app.filter.effect.VignetteFilter;
import app.filter.effect.WhiteBalanceFilter;
import app.editor.filter.core.ShaderParams;
import app.promo.ads.model.EditRendererBean;
import app.render.effect.blend.ShaderConfig;

/**
 * Renders a picture through the GL filters, off screen, in a GL context of its own (OpenGL ES 3 over an
 * EGL pbuffer), and reads the result back:
 * <ol>
 * <li>the registry compiles every program ({@link ShaderConfig});</li>
 * <li>the picture is uploaded ({@link BitmapTexture});</li>
 * <li>the background tile is drawn ({@link app.filter.blend.ClearTouchHandler}, "GroundTile");</li>
 * <li>the lookup filter draws the picture ({@link AppStringProvider}, at the intensity), or the picture
 * passes as it is;</li>
 * <li>the result is blended over the tile ({@link BlendNode}, in the given mode);</li>
 * <li>the adjust filters follow: saturation, white balance, highlights (app.filter.effect), shadows
 * ({@link Tasks}) and the vignette;</li>
 * <li>the shape node keeps the original outside its shape ({@link ShapeShader}, no shape: all filtered);</li>
 * <li>the last target is read back into a new bitmap.</li>
 * </ol>
 * The tile has a framebuffer of its own; each later pass draws into one of two framebuffers in turn.
 */
public final class FilterPipeline {
    private final int width;
    private final int height;
    private EGLDisplay display;
    private EGLContext context;
    private EGLSurface surface;
    /** The picture, the tile, and the two targets that the passes draw into in turn. */
    private final int[] textures = new int[4];
    private final int[] framebuffers = new int[3];
    private int target;
    /** The programs of the last render. */
    public ShaderConfig config;
    /** The names of the programs that the last render built. */
    public final List<String> programs = new ArrayList<>();
    /** The blend node of the last render. */
    public BlendNode blend;

    public FilterPipeline(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Renders {@code picture} with the lookup filter {@code filter} (none when null or not downloaded) at
     * {@code intensity} (0 to 1), blended in {@code mode}, then the adjustments of {@code adjustments}.
     */
    public Bitmap render(Context context, Bitmap picture, EffectSticker filter, float intensity, BlendMode mode,
            EditRendererBean adjustments) throws IOException {
        if (filter != null && filter.path != null && filter.imageData == null) {
            filter.imageData = ClearTouchHandler.load(new File(filter.path)).data;
        }
        begin();
        try {
            config = ShaderConfig.compile();
            programs.addAll(config.getProgramMap().keySet());
            BitmapTexture source = new BitmapTexture();
            source.setBitmap(picture);
            source.drawPass(textures[0]);

            app.filter.blend.ClearTouchHandler ground = new app.filter.blend.ClearTouchHandler();
            ground.init(config);
            ground.onResize(width, height);
            ground.onDraw(new int[]{textures[0]}, framebuffers[0], 0);
            int tile = textures[1];

            target = 1;
            bind();
            if (filter != null && filter.path != null) {
                AppStringProvider lookup = new AppStringProvider(context, filter);
                lookup.init();
                lookup.setPercent(intensity);
                lookup.draw(textures[0]);
                lookup.release();
            } else {
                copy(textures[0]);
            }
            int filtered = current();

            blend = new BlendNode();
            blend.setEnabled(true);
            blend.init(config, width, height);
            blend.setBlendMode(mode);
            blend.setOpacity(1f);
            swap();
            blend.draw(tile, filtered);

            SaturationFilter saturation = new SaturationFilter(adjustments.saturation);
            WhiteBalanceFilter whiteBalance = new WhiteBalanceFilter(5000f * adjustments.temperature, 0f);
            HighlightFilter highlights = new HighlightFilter();
            ShaderParams.setUniform(highlights, adjustments.highlights, "hightlights");
            VignetteFilter vignette = new VignetteFilter(0.4f, 0f);
            for (app.editor.filter.core.ShaderFilter adjust : new app.editor.filter.core.ShaderFilter[]{saturation, whiteBalance, highlights, vignette}) {
                int input = current();
                swap();
                adjust.init();
                adjust.draw(input);
                adjust.release();
            }
            Tasks shadows = new Tasks();
            shadows.setEnabled(true);
            shadows.init(config, width, height);
            shadows.setAmount(adjustments.shadows);
            int input = current();
            swap();
            if (!shadows.draw(input, 0)) {
                copy(input);
            }

            ShapeShader shape = new ShapeShader();
            shape.setEnabled(true);
            shape.init(config, width, height);
            shape.setShapeType(0);
            input = current();
            swap();
            if (!shape.draw(textures[0], input)) {
                copy(input);
            }
            ground.clear();
            return read();
        } finally {
            end();
        }
    }

    /** The texture of the last target. */
    private int current() {
        return textures[target + 1];
    }

    private void swap() {
        target = 3 - target;
        bind();
    }

    private void bind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[target]);
        GLES20.glViewport(0, 0, width, height);
    }

    /** Draws {@code texture} as it is into the bound target, with the one-input program. */
    private void copy(int texture) {
        Integer program = config.getProgramMap().get("OneInput");
        if (program == null) {
            return;
        }
        GLES20.glUseProgram(program);
        ShaderProgramHelper.INSTANCE.bindTexture(program, "uTexture0", 0, texture);
        ShaderProgramHelper.INSTANCE.drawQuad(program, "aPosition", "aTextureCoord0");
        GLES20.glUseProgram(0);
    }

    private Bitmap read() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[target]);
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        pixels.position(0);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.copyPixelsFromBuffer(pixels);
        return result;
    }

    private void begin() {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(display, version, 0, version, 1);
        int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, 0x40 /* EGL_OPENGL_ES3_BIT */, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0);
        context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE}, 0);
        surface = EGL14.eglCreatePbufferSurface(display, configs[0], new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
        EGL14.eglMakeCurrent(display, surface, surface, context);
        GLES20.glGenTextures(4, textures, 0);
        for (int texture : textures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        GLES20.glGenFramebuffers(3, framebuffers, 0);
        for (int i = 0; i < 3; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i + 1]);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textures[i + 1], 0);
        }
    }

    private void end() {
        if (config != null) {
            config.release();
        }
        GLES20.glDeleteFramebuffers(3, framebuffers, 0);
        GLES20.glDeleteTextures(4, textures, 0);
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, surface);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);
    }
}
