package photo.editor.app.common.material.data.loader.callback;

import photo.editor.app.common.material.data.state.LoadError;

/**
 * The answer of a material load: the data (and whether it came from the cache), or the error.
 */
public interface LoadCallback {
    void onSuccess(Object data, boolean isCacheData);

    void onError(LoadError error);
}
