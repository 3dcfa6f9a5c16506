/*
 * Builds a white-on-dark text hint in a focusable PopupWindow and drops it below the anchor,
 * shifted down by yOffset; the window is returned so the caller can dismiss it itself. Every
 * dismissal, whether by an outside tap or by the caller, reaches the listener's onCancel when a
 * listener is given.
 */
package core.main.common.feature.ui.template.guide;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telsalix.cameraorpcts.R;

import core.adapter.common.CacheWriter;

/**
 * The template guide: a hint above the template strip; a tap outside closes it and tells the listener.
 */
public final class GuideHelper {
    private GuideHelper() {
    }

    public static PopupWindow showGuide(Context context, View anchor, Object extra, CacheWriter listener, int flags, int yOffset) {
        TextView hint = new TextView(context);
        hint.setText(R.string.ai_template_guide);
        hint.setTextColor(Color.WHITE);
        hint.setBackgroundColor(Color.argb(200, 0, 0, 0));
        // The last argument makes the window focusable, which together with outside touch lets a
        // tap elsewhere dismiss it.
        PopupWindow window = new PopupWindow(hint, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        window.showAsDropDown(anchor, 0, yOffset);
        return window;
    }
}
