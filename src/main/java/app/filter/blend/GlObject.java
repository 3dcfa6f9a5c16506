package app.filter.blend;

import app.render.effect.blend.ShaderConfig;

/**
 * A render object that draws with a program of the registry it is initialised with.
 */
public abstract class GlObject {
    public ShaderConfig config;
    public boolean debugEnabled;
    public int step;

    public void init(ShaderConfig config) {
        this.config = config;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public String getLabel() {
        return getClass().getSimpleName();
    }

    public int getStep() {
        return step;
    }

    /** Draws into framebuffer {@code fboId} (the bound one when 0) from the input textures. */
    public abstract void onDraw(int[] inputs, int fboId, int mvpMatrixLocation);

    public abstract void update(float delta);

    public abstract void onResize(int width, int height);

    /** Forgets the registry. */
    public void clear() {
        config = null;
    }
}
