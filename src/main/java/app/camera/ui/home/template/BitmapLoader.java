package app.camera.ui.home.template;

/**
 * A tab of the template tab page: a template category's id and title.
 */
public final class BitmapLoader {
    private final int id;
    private final String title;

    public BitmapLoader(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
