package app.page.base;

/**
 * Hears a tap on a cell of a page's list.
 */
public interface PageItemListener {
    void onBind(BaseActivity cell);
}
