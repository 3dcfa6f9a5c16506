package app.ads.ui.widget.dismiss;

import java.util.ArrayList;
import java.util.List;

import app.ads.ui.widget.dismiss.gestures.MultiActionTouchHandler;

/**
 * The state of an ad dismiss panel that its callbacks read and update: its items, the selected index, the
 * text, and the handler of the last action.
 */
public final class GridSpacingDecoration {
    private final List<String> items = new ArrayList<>();
    private int index = -1;
    private String text;
    private MultiActionTouchHandler handler;

    /** The selected index. */
    public static int computeState(GridSpacingDecoration d) {
        return d.index;
    }

    public static boolean isValidIndex(GridSpacingDecoration d, int index) {
        return index >= 0 && index < d.items.size();
    }

    public static List<String> getItems(GridSpacingDecoration d) {
        return d.items;
    }

    public static void applyIndex(GridSpacingDecoration d, int index) {
        d.index = index;
    }

    public static void applyText(GridSpacingDecoration d, String text) {
        d.text = text;
    }

    public static void applyHandler(GridSpacingDecoration d, MultiActionTouchHandler handler) {
        d.handler = handler;
    }

    /** An action of {@code handler} with {@code text}: both are kept. */
    public static void dispatchAction(GridSpacingDecoration d, MultiActionTouchHandler handler, String text) {
        d.handler = handler;
        d.text = text;
    }

    /** Told how the panel went away. */
    public interface DismissListener {
        void onDismissed();

        void onCancelled();

        void onAdDismiss();
    }
}
