package app.editor.filter.core;

/**
 * Sets an adjust filter's parameters.
 */
public final class ShaderParams {
    private ShaderParams() {
    }

    /** Sets the parameter of uniform {@code name}; the filter sends it on its next draw. */
    public static void setUniform(ShaderFilter filter, float value, String name) {
        filter.getParams().put(name, value);
    }
}
