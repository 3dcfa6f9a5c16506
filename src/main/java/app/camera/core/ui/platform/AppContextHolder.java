package app.camera.core.ui.platform;

/**
 * Page-scoped objects of the platform layer; the result page clears them when it closes. This build keeps
 * none, so there is nothing to clear.
 */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private AppContextHolder() {
    }

    public static AppContextHolder instance() {
        return INSTANCE;
    }

    public void clearAll() {
    }
}
