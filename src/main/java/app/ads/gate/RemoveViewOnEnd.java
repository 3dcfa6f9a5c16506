/*
 * Animator listener that removes the shared hint label from its parent when the exit slide ends;
 * the other callbacks only null-check their argument. It reads the label from the Ref.ObjectRef at
 * end time, so it removes whatever view the reference holds then.
 */
package app.ads.gate;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RemoveViewOnEnd implements Animator.AnimatorListener {
    public final Ref.ObjectRef $view;
    public final ViewGroup parent;

    public RemoveViewOnEnd(ViewGroup group, Ref.ObjectRef viewRef) {
        this.parent = group;
        this.$view = viewRef;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Android also calls onAnimationEnd after a cancel, so the label is removed either way.
        this.parent.removeView((View) this.$view.element);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
