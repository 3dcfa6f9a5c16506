package app.editor.background.sticker;

/**
 * What the background panel was opened for: type 4 replaces the background with the picture chosen.
 */
public final class PendingAction {
    public final int type;

    public PendingAction(int type) {
        this.type = type;
    }
}
