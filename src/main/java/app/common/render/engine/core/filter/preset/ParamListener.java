package app.common.render.engine.core.filter.preset;

/**
 * Hears that the parameter dialog has applied its action.
 */
public interface ParamListener {
    void onApplied();
}
