package editor.app.main.ui.layer.mask;

/**
 * A mask over the canvas's background; a hidden mask lets the whole background show.
 */
public interface MaskElement {
    void setHidden(boolean hidden);
}
