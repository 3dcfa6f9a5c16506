/*
 * Two static hooks taking a PopupCallback; neither body does anything.
 */
package view.editor.renderer;

public final class BaseActivity {

    public static void refreshView(PopupCallback popupCallback) {
        // 空实现
    }

    public static void resetView(PopupCallback popupCallback) {
        // 空实现
    }
}
