package editor.app.main.ui.resource.background.model.item;

/**
 * A picture item of the background panel: its id and its image file.
 */
public final class ActionHandler {
    public final String id;
    public final String path;

    public ActionHandler(String id, String path) {
        this.id = id;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
