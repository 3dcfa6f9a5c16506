package app.guide.view;

import android.view.View;

/**
 * Hears a tip being cancelled by a tap outside its target.
 */
public interface CacheWriter {
    void onCancel(View view);
}
