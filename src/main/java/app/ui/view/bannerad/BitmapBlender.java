package app.ui.view.bannerad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lays an ad's image over a screen image, centred and fitted, and keeps the result as a JPEG in the cache.
 */
public final class BitmapBlender {
    public static final BitmapBlender INSTANCE = new BitmapBlender();

    private BitmapBlender() {
    }

    /** The paths of the blended images: one, or none when either image is missing or the write fails. */
    public List<String> blend(Activity activity, Bitmap ad, Bitmap screen) {
        List<String> paths = new ArrayList<>();
        if (ad == null || screen == null) {
            return paths;
        }
        Bitmap out = screen.copy(Bitmap.Config.ARGB_8888, true);
        float scale = Math.min((float) out.getWidth() / ad.getWidth(), (float) out.getHeight() / ad.getHeight());
        int w = Math.round(ad.getWidth() * scale);
        int h = Math.round(ad.getHeight() * scale);
        int left = (out.getWidth() - w) / 2;
        int top = (out.getHeight() - h) / 2;
        new Canvas(out).drawBitmap(ad, null, new Rect(left, top, left + w, top + h), null);
        File file = new File(activity.getCacheDir(), "ad_blend_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            paths.add(file.getPath());
        } catch (Exception ignored) {
        }
        return paths;
    }
}
