package app.ui.editor.canvas.model.overlay.tip;

/**
 * The tip that goes with the corner watermark, and where it shows.
 */
public class TipView {
    public TipPosition position;

    public TipView(TipPosition position) {
        this.position = position;
    }

    public TipPosition getPosition() {
        return position;
    }
}
