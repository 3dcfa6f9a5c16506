/*
 * Static no-op bodies for four extraction callback events. Each takes the callback as its first
 * argument and returns without doing anything.
 */
package app.archive.callback;

import com.hzy.lib7z.IExtractCallback;

public final class ExtractCallbackDefaults {
    public static void $default$onGetFileNum(IExtractCallback callback, int fileNumber) {
    }

    public static void $default$onProgress(IExtractCallback callback, String name, long size) {
    }

    public static void $default$onStart(IExtractCallback callback) {
    }

    public static void $default$onSucceed(IExtractCallback callback) {
    }
}
