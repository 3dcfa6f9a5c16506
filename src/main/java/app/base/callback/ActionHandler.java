package app.base.callback;

/**
 * A host of the editor's panels.
 */
public interface ActionHandler {
}
