package core.env.state;

/**
 * Whether the application context has been set.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static boolean isReady() {
        return lib.core.app.AppContextHolder.getContext() != null;
    }
}
