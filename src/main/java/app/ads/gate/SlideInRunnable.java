/*
 * Runnable posted after the hint's display delay. It slides the label out and attaches
 * RemoveViewOnEnd, so the label leaves its parent when the slide finishes.
 */
package app.ads.gate;

import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import app.utils.common.helper.AdapterBinder;

import kotlin.jvm.internal.Ref;

public final class SlideInRunnable implements Runnable {
    public final ViewGroup parent;
    public final Ref.ObjectRef $view;

    @Override
    public final void run() {
        // Slide the hint out to the left, then remove it
        ObjectAnimator animator = ObjectAnimator.ofFloat($view.element, "translationX", new float[]{0.0f, -((float) AdapterBinder.index())});
        // The exit takes 3 seconds and speeds up as it goes; if index() returned 1080, the label
        // would end 1080 units left of its laid-out spot.
        animator.setDuration(3000L);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new RemoveViewOnEnd(parent, $view));
        animator.start();
    }

    public SlideInRunnable(Ref.ObjectRef viewRef, ViewGroup group) {
        this.$view = viewRef;
        this.parent = group;
    }
}
