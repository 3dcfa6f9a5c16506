package app.core.base.base.base.listener;

/**
 * Hears the filter strip: a filter chosen to apply, and the intensity slider's progress.
 */
public interface AdSettings2<T> {
    void onProgressUpdate(int progress);

    void onItemSelected(int index, T item);
}
