package editor.app.main.ui.sticker.history;

import java.util.ArrayList;
import java.util.List;

/**
 * The background's history: the current background's mask and the changes made to the background.
 */
public final class BackgroundState {
    /** The current background. */
    public static final class Background {
        public MaskState mask;
    }

    public final Background background = new Background();
    public final List<BackgroundChangeAction> actions = new ArrayList<>();

    public void addAction(BackgroundChangeAction action) {
        actions.add(action);
    }
}
