/*
 * Callback invoked with an item and its index.
 */
package app.core.media.effect.render.listener;

public interface AdLoaderParams<T> {
    void onItem(int index, T item);
}
