package app.core.events.SharePresenter.base;

/**
 * A view that is handed its presenter.
 */
public interface Queue<T> {

    void setPresenter(T presenter);
}
