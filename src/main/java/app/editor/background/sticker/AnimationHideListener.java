/*
 * Hides the owning panel's animated view once an animation ends. Start and repeat events do
 * nothing, so the view stays visible for the whole run.
 */
package app.editor.background.sticker;

import android.view.animation.Animation;

import velvolor.AnimatedPanel;

public class AnimationHideListener implements Animation.AnimationListener {
    public final AnimatedPanel owner;

    public AnimationHideListener(AnimatedPanel ownerView) {
        this.owner = ownerView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // 8 is View.GONE, so the view also stops taking layout space, unlike INVISIBLE.
        AnimatedPanel.getAnimatedView(owner).setVisibility(8);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }
}
