// Stand-in for the analytics SDK's click and page-show events of the editor: records nothing.
package photo.editor.app.common.stats;

public final class AdSettings2 {
    private AdSettings2() {
    }

    public static void logClick(Object... values) {
    }

    public static void logShow(Object... values) {
    }
}
