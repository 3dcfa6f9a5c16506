package app.main.ui.editor.view.frame;

/**
 * A frame of the editor's timeline.
 */
public class Frame {
}
