package app.main.ui.editor.view.timeline;

/**
 * The timeline of a gallery panel.
 */
public class Timeline {
}
