package app.media.ui.feature.template.media;

/**
 * The play state of a template's preview video.
 */
public interface PlayStateListener {
    void start();

    void onReady();

    void onError(String msg);

    void onCompletion(boolean isLoop);

    void onPause();

    void onProgress(int current);

    void onBuffering();

    void onDetachFromWindow();

    void onPlayStart();

    void onPlayEnd();

    /** The default bodies. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onPlayEnd(PlayStateListener listener) {
        }
    }
}
