package app.render.effect.blend;

/**
 * A two-input program whose subclasses give the fragment shader and the filter name; the blend name is the
 * filter name unless a subclass gives its own.
 */
public class ShaderFilter extends GlShaderFilter {
    @Override
    public String getShaderSource() {
        return getFragmentShader();
    }

    public String getFilterName() {
        return super.getBlendName();
    }

    @Override
    public String getBlendName() {
        return getFilterName();
    }
}
