package app.ui.page;

/**
 * Helpers shared by page implementations.
 */
public final class PageLifecycleHelper {
    /**
     * Always returns false, so BasePage never consumes the back press.
     */
    public static boolean interceptBack(BaseActivity<?> page) {
        return false;
    }

    public static void onPageDetached(BaseActivity<?> page) {
    }
}
