/*
 * Callback pair for setting or removing an item by integer key.
 */
package app.core.media.effect.render.listener;

public interface AdSettings2<T> {
    void setItem(int key, T item);

    void removeItem(int key);
}
