package app.web.bridge;

/**
 * The page side of a JS engine: it keeps the bridge the engine made for it.
 */
public interface PageHost {
    void setBridge(JsBridge bridge);

    JsBridge getBridge();
}
