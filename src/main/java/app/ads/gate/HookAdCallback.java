/*
 * Receives ad lifecycle events and routes them to the caller's callbacks. On impression it logs
 * the event, then posts a hint label onto the current activity's content view. The label slides
 * in, waits, and is then slid out by SlideInRunnable and removed by RemoveViewOnEnd; all three
 * share the label through one Ref.ObjectRef. On failure it counts attempts per placement in shared
 * preferences and asks AdGateManager to show an ad again until the count reaches two, after which
 * onFailed runs.
 */
package app.ads.gate;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.utils.common.helper.ActivityStack;
import app.utils.common.helper.StringDecoder;
import app.utils.common.helper.AdapterBinder;
import app.utils.common.helper.DialogHost;

import lib.core.app.AppContextHolder;
import base.ads.sdk.callback.ClearTouchHandler;
import base.ads.sdk.report.AdReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HookAdCallback implements ClearTouchHandler {
    public final String slotName;
    public final Function0<Unit> onFailed;
    public final long timeout;
    public final Function0<Unit> dismissCallback;
    public final String placement;
    public final Function0<Unit> onCancelled;
    public final Function0<Unit> onImpression;
    public final Function0<Unit> onShow;
    public final ComponentActivity activity;

    public HookAdCallback(Function0<Unit> dismissCallback, String placement, ComponentActivity componentActivity, Function0<Unit> onShow, Function0<Unit> onImpression, Function0<Unit> onFailed, Function0<Unit> onCancelled, String slotName, long timeout) {
        this.dismissCallback = dismissCallback;
        this.placement = placement;
        this.activity = componentActivity;
        this.onShow = onShow;
        this.onImpression = onImpression;
        this.onFailed = onFailed;
        this.onCancelled = onCancelled;
        this.slotName = slotName;
        this.timeout = timeout;
    }

    @Override
    public void onAdDismissed() {
        dismissCallback.invoke();
    }

    @Override
    public void onAdImpression() {
        onImpression.invoke();
        // placement fills two argument positions with an empty string between them, and timeout is
        // passed through unchanged.
        AdReporter.instance.logImpression(this.placement, this.slotName, this.placement, "", this.timeout);
        // With no current activity or no content view, the impression is still logged but no hint
        // appears.
        Activity activity = ActivityStack.currentActivity();
        if (activity != null) {
            ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
            if (root != null) {
                Runnable hookView = () -> HookAdCallback.addHookView(root);
                // Posting queues the insertion on the root's message queue instead of adding the
                // view inside this callback.
                root.post((java.lang.Runnable) hookView);
            }
        }
    }

    public static final void addHookView(ViewGroup group) {
        Ref.ObjectRef view = new Ref.ObjectRef();
        // Only one hint view at a time
        view.element = group.findViewWithTag("<tag_hookview>");
        if (((View) view.element) != null) {
            return;
        }
        // The label width is a fixed fraction of AdapterBinder.index(); for example, if index()
        // returned 1080, w = 0.6690141 × 1080 ≈ 722.5, giving a layout width of 722 after int
        // truncation.
        float w = 0.6690141f * AdapterBinder.index();
        TextView label = new TextView(AppContextHolder.getContext());
        label.setBackgroundColor(-65536);
        // This drawable replaces the solid colour set just above. The radii array pairs run
        // top-left, top-right, bottom-right, bottom-left, so only the right-hand corners are
        // rounded.
        GradientDrawable g = new GradientDrawable();
        g.setStroke(StringDecoder.dp(1.0f), -3355444);
        g.setColor(Color.argb(190, 255, 255, 255));
        g.setCornerRadii(new float[]{0.0f, 0.0f, StringDecoder.dp(20.0f), StringDecoder.dp(20.0f), StringDecoder.dp(20.0f), StringDecoder.dp(20.0f), 0.0f, 0.0f});
        Unit unit = Unit.INSTANCE;
        label.setBackground(g);
        label.setX(-w);
        label.setTextSize(2, 14.0f);
        label.setGravity(17);
        // Message text, colour and size are applied through DialogHost wrapping the label rather
        // than through TextView setters.
        DialogHost host = DialogHost.of(label);
        host.setMessage("观看完整视频可查看生成的图片");
        host.setTextColor(-12303292);
        host.setTextSize(14, true);
        host.show();
        // Only the vertical padding changes; the existing left and right padding is kept.
        label.setPadding(label.getPaddingLeft(), StringDecoder.dp(10.0f), label.getPaddingRight(), StringDecoder.dp(10.0f));
        Unit unit2 = Unit.INSTANCE;
        // The tag is set before addView, so a later call's findViewWithTag sees this label and
        // returns early.
        view.element = label;
        ((View) view.element).setTag("<tag_hookview>");
        View v = (View) view.element;
        // The width is w truncated to an int, and the top margin pushes the label down from the
        // top of the content view.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams((int) w, -2);
        lp.topMargin = StringDecoder.dp(40.0f);
        Unit unit3 = Unit.INSTANCE;
        group.addView(v, (ViewGroup.LayoutParams) lp);
        ((View) view.element).bringToFront();
        // Slide the hint in from the left, then slide it out after a delay
        ObjectAnimator enter = ObjectAnimator.ofFloat(view.element,
                "translationX", new float[]{-((float) AdapterBinder.index()), 0.0f});
        // The animator overrides the translation set through setX, so the label ends at
        // translationX 0, its laid-out position, after 4 seconds.
        enter.setDuration(4000L);
        enter.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After the 4-second entry ends, the label stays for 6 seconds before
                // SlideInRunnable takes over, so the hint lasts about 13 seconds including the
                // 3-second exit.
                Intrinsics.checkNotNullParameter(animation, "animator");
                ((View) view.element).postDelayed((java.lang.Runnable) new SlideInRunnable(view, group), 6000L);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animator");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animator");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animator");
            }
        });
        enter.setInterpolator(new AccelerateDecelerateInterpolator());
        enter.start();
    }

    @Override
    public void onAdFailed() {
        // Retry up to two times per placement before giving up
        int fails = CommonSharedPrefs.getInt("AdsManager", AppContextHolder.getContext(),
                Intrinsics.stringPlus("AdsManager", this.placement), 0);
        // The count key is "AdsManager" plus the placement. A stored count of 0 or 1 is
        // incremented and the ad retried, so the third failure for a placement (count 2) runs
        // onFailed; nothing in this class resets the count.
        if (fails < 2) {
            CommonSharedPrefs.putInt("AdsManager", AppContextHolder.getContext(),
                    Intrinsics.stringPlus("AdsManager", this.placement), fails + 1);
            // The retry hands the same activity and callbacks back to AdGateManager.
            AdGateManager.instance.showAdWithFallback(this.activity, this.onShow, this.onImpression,
                    this.onFailed, this.dismissCallback, this.onCancelled);
        } else {
            this.onFailed.invoke();
        }
    }

    /**
     * Clicks are ignored.
     */
    @Override
    public void onAdClicked() {
    }
}
