package app.guide.view;

import android.view.View;

/**
 * Hears a tap on the view that a tip points at.
 */
public interface ItemCallback {
    void onClick(View view);
}
