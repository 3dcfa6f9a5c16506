package editor.app.main.ui.sticker.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads a picture file off the main thread and hands it on on the main thread (null when it cannot).
 */
public final class ImageLoader {
    /** Hears the loaded picture. */
    public interface Callback {
        void onLoaded(Bitmap bitmap);
    }

    private ImageLoader() {
    }

    public static void loadBitmap(Context context, String path, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
            main.post(() -> callback.onLoaded(bitmap));
        }).start();
    }
}
