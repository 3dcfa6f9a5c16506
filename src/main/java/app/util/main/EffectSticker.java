package app.util.main;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Status bar padding of full-screen pages.
 */
public final class EffectSticker {
    private EffectSticker() {
    }

    /** Makes each of {@code views} (spacers at the top of the fragment's page) as tall as the status bar. */
    public static void bind(Fragment fragment, View[] views) {
        Resources resources = fragment.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = id == 0 ? 0 : resources.getDimensionPixelSize(id);
        for (View view : views) {
            if (view == null) {
                continue;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.height = height;
                view.setLayoutParams(params);
            }
        }
    }
}
