package app.core.base.base.base.listener;

/**
 * Hears a tap on an item of a list.
 */
public interface AdLoaderParams<T> {
    void onItemClick(int index, T item);
}
