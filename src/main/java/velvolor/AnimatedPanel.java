package velvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import app.editor.background.sticker.AnimationHideListener;

/**
 * The editor's panel area: it slides a panel up into view and back down out of it.
 */
public class AnimatedPanel extends FrameLayout {
    private View animatedView;

    public AnimatedPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The panel it shows or last showed. */
    public static View getAnimatedView(AnimatedPanel panel) {
        return panel.animatedView;
    }

    /** Shows {@code panel} in place of the one before, sliding it up. */
    public void show(View panel) {
        removeAllViews();
        animatedView = panel;
        addView(panel);
        panel.setVisibility(VISIBLE);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(200);
        panel.startAnimation(in);
    }

    /** Slides the panel down; it is gone when the slide ends. */
    public void hide() {
        if (animatedView == null || animatedView.getVisibility() != VISIBLE) {
            return;
        }
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        out.setDuration(200);
        out.setAnimationListener(new AnimationHideListener(this));
        animatedView.startAnimation(out);
    }
}
