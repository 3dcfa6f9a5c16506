package app.web.bridge.base;

/**
 * The life of a JS engine inside its page.
 */
public abstract class BridgeHost {
    /** The page asks for the engine's host id; nothing else needs setting up on this side. */
    public void initJsEngine() {
    }

    /** Closes the page. */
    public abstract void finishHost();

    public void onDestroyView() {
    }

    public void onResume() {
    }
}
