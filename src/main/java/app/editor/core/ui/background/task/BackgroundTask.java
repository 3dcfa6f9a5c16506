package app.editor.core.ui.background.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Runs a job of the editor off the main thread and reports on the main thread whether it succeeded.
 */
public final class BackgroundTask {
    /** Hears how the job ended. */
    public interface Callback {
        void onSuccess();

        void onFailure();
    }

    private BackgroundTask() {
    }

    public static void run(Callable<Boolean> job, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok;
            try {
                ok = job.call();
            } catch (Exception e) {
                ok = false;
            }
            boolean result = ok;
            main.post(() -> {
                if (result) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            });
        }).start();
    }
}
