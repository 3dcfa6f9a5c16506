package app.base.mvp;

/**
 * A panel of the editor's tools: it hides and closes.
 */
public interface BaseItem {
    void onHide();

    void close();
}
