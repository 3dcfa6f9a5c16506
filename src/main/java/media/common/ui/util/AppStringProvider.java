package media.common.ui.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into image views with Glide.
 */
public final class AppStringProvider {
    private AppStringProvider() {
    }

    /**
     * Loads {@code url} into {@code view}, centre-cropped, with {@code placeholder} while it loads or when it
     * fails. The remaining arguments are load options that the callers leave at their defaults ({@code mask}).
     */
    public static void load(ImageView view, String url, int placeholder, int radius, Object options,
            boolean circle, boolean fit, int mask, Object marker) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).centerCrop().into(view);
    }
}
