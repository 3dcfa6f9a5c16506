package core.adapter.common;

/**
 * Hears the template guide close.
 */
public interface CacheWriter {
    void onCancel();
}
