package app.ads.dismiss;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashSet;
import java.util.Set;

import app.core.view.ads.widget.blur.DialogHost;

/**
 * State shared by the full-screen ad pages: the bitmaps they keep, the provider of their background, the
 * images they cached, and the ad content id of a placement.
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    private final Set<String> cachedImages = new HashSet<>();
    private Bitmap scaledBitmap;
    private Bitmap largeBitmap;
    private final BitmapProvider provider = new BitmapProvider() {
        @Override
        public Bitmap loadBitmap(Activity activity, String path) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = ImageCompressor.INSTANCE.getSampleSizeLarge(options.outWidth, options.outHeight);
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            return bitmap == null ? null : ImageCompressor.INSTANCE.scaleBitmap(bitmap);
        }

        @Override
        public Bitmap blur(Activity activity, Bitmap bitmap, int radius) {
            return DialogHost.blur(activity, bitmap, radius);
        }
    };

    private AdManager() {
    }

    public void setScaledBitmap(Bitmap bitmap) {
        scaledBitmap = bitmap;
    }

    public void setLargeBitmap(Bitmap bitmap) {
        largeBitmap = bitmap;
    }

    public BitmapProvider getProvider() {
        return provider;
    }

    /** The ad content id of a placement: the placement itself, "" for none. */
    public String getContentId(String placement, boolean useCache) {
        return placement == null ? "" : placement;
    }

    /** The ad content id of an ad page's image. */
    public String compressImage(String url, boolean useCache) {
        return getContentId(url, useCache);
    }

    public void cacheImage(String url) {
        cachedImages.add(url);
    }

    public void removeImage(String url) {
        cachedImages.remove(url);
    }
}
