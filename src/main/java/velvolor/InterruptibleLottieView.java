/*
 * Replays a Lottie animation with a pause between runs: each time a run ends, a replay is posted
 * after the set wait, and detaching from the window drops any replay still pending.
 */
package velvolor;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/** A looping animation that pauses for a while after each run before it plays again. */
public class InterruptibleLottieView extends LottieAnimationView {
    private final Runnable replay = this::playAnimation;
    private long interruptWaitTime;

    public InterruptibleLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addAnimatorListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // The wait is 0 until setInterruptWaitTime is called, so the replay then runs on
                // the next pass of the message loop; the single replay instance lets
                // removeCallbacks find it.
                postDelayed(replay, interruptWaitTime);
            }
        });
    }

    public void setInterruptWaitTime(long interruptWaitTime) {
        this.interruptWaitTime = interruptWaitTime;
    }

    public void startPlay() {
        playAnimation();
    }

    public boolean isPlaying() {
        return isAnimating();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(replay);
        super.onDetachedFromWindow();
    }
}
