package app.web.bridge;

/**
 * What a bridge command's handler is handed: the page's bridge to its engine.
 */
public interface ActionHandler {
    JsBridge getBridge();
}
