package app.editor.background.sticker.ui.state;

/**
 * The settings of the filter model: the background mask the session started with.
 */
public final class EditorSettings {
    public LayerEntry mask;

    public static EditorSettings defaults() {
        return new EditorSettings();
    }
}
