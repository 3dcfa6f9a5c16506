/*
 * Full-screen trial splash that, depending on TrialModeManager's lottie mode, shows either a
 * tappable image with an auto-advance timer or a card with a looping Lottie animation. It fills
 * the try button and tips from TrialConfigManager. Taps on the image, the card and the try button,
 * plus the delayed auto-advance, all end in launchNextAndFinish, whose finishing flag lets only
 * the first of them act. Back either plays an exit animation and stays, or leaves directly and
 * sets exitedDirectly so that onDestroy skips its event. The main-thread handler and the pulse
 * animation are created here and released in onDestroy.
 */
package velvolor;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.core.app.base.BaseActivity;
import com.core.app.common.AppContext;
import com.core.app.common.StringDecoder;
import app.settings.ClickThrottle;
import com.core.app.common.state.BasePage;
import com.core.app.common.track.DateParser;
import com.core.app.common.track.Options;
import com.feature.main.trial.launch.LaunchConfig;
import com.feature.main.trial.mode.TrialModeManager;
import com.feature.main.ui.callback.TrialCloseCallback;
import com.feature.main.ui.callback.TrialFailCallback;
import com.feature.main.ui.callback.TrialSource;
import com.feature.main.ui.callback.TrialSuccessCallback;
import com.feature.main.ui.preload.ResourcePreloader;
import com.feature.main.ui.trial.TrialConfigManager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.telsalix.cameraorpcts.R;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;

import net.config.remote.RemoteConfig;
import net.text.format.TextFormatter;

/**
 * 试用引导页：按钮呼吸动画
 */
public final class TrialSplashActivity extends BaseActivity {
    /**
     * Created in onCreate on the main looper and used without a null check in onResume and
     * onDestroy, so those calls rely on onCreate having run first.
     */
    @org.jetbrains.annotations.Nullable
    public Handler handler;
    /**
     * Set by the first launchNextAndFinish call, before the vip-page check, and never cleared, so
     * every later call returns at once.
     */
    public boolean finishing;
    /**
     * True only when back leaves without the exit animation; onDestroy then skips its exit event.
     */
    public boolean exitedDirectly;

    public boolean lottieMode;

    /**
     * Created lazily by startPulseAnimation and reused on each restart; cancelled and cleared in
     * onDestroy.
     */
    @org.jetbrains.annotations.Nullable
    public ScaleAnimation pulseAnimation;

    @java.lang.Override
    public int getLayoutId() {
        return R.layout.ak;
    }

    @java.lang.Override
    public void onCreate(@org.jetbrains.annotations.Nullable
    Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(getMainLooper());
        lottieMode = TrialModeManager.INSTANCE.isLottieMode();
        // In lottie mode the card and base views are hidden but keep their layout space, and the
        // separate image becomes the tap target.
        if (lottieMode) {
            CardView cardView = findViewById(R.id.cardView);
            cardView.setVisibility(View.INVISIBLE);
            View baseView = findViewById(R.id.baseView);
            baseView.setVisibility(View.INVISIBLE);
            ImageView cardView1 = findViewById(R.id.cardView1);
            if (cardView1 != null) {
                cardView1.setOnClickListener(( it) -> onCardImageClick(this, it));
            }
            ((TextView) findViewById(R.id.tvTry)).setText(TextFormatter.format(StringDecoder.decode(""), StringDecoder.decode("")));
        } else {
            CardView cardView = findViewById(R.id.cardView);
            cardView.setVisibility(View.VISIBLE);
            View baseView = findViewById(R.id.baseView);
            baseView.setVisibility(View.VISIBLE);
            ImageView cardView1 = findViewById(R.id.cardView1);
            cardView1.setVisibility(View.INVISIBLE);
            InterruptibleLottieView lottieView = findViewById(R.id.lottie_view);
            if (lottieView != null) {
                lottieView.setImageAssetsFolder(StringDecoder.decode(""));
                lottieView.setAnimation(R.raw.a0);
                lottieView.setInterruptWaitTime(1500);
                if (!lottieView.isPlaying())
                    lottieView.startPlay();
            }
        }
        Options.trackPageView(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
        TextView tvTry = findViewById(R.id.tvTry);
        tvTry.setOnClickListener(( it) -> onTryClick(this, it));
        CardView cardView = findViewById(R.id.cardView);
        if (cardView != null)
            cardView.setOnClickListener(( it) -> onCardClick(this, it));
        startPulseAnimation(findViewById(R.id.tvTry));
        // Refreshes before reading; when getConfig returns null, the button and tips keep whatever
        // text they already have.
        TrialConfigManager.Companion.getInstance().refresh();
        TrialConfigManager.TrialConfig trialConfig = TrialConfigManager.Companion.getInstance().getConfig();
        if (trialConfig != null) {
            // An empty configured text falls back to a string resource, and that fallback is cut
            // as well if it is longer than 8 characters.
            CharSequence buttonText = android.text.TextUtils.isEmpty(trialConfig.getButtonText()) ? AppContext.get().getText(R.string.z5) : trialConfig.getButtonText();
            // 按钮文字最多显示 8 个字符
            if (buttonText.length() > 8) {
                // For example, a configured "Start trial now" (15 characters) is shown as "Start
                // tr".
                buttonText = buttonText.subSequence(0, 8).toString();
            }
            ((TextView) findViewById(R.id.tvTry)).setText(buttonText);
            ((TextView) findViewById(R.id.tvTips)).setText(TextUtils.isEmpty(trialConfig.getTips()) ? AppContext.get().getText(R.string.z4) : trialConfig.getTips());
        }
        // Resource preloading runs on a bolts background thread so it does not hold up the main
        // thread while the splash is shown.
        bolts.Task.callInBackground(TrialSplashActivity::onCreate$lambda$4);
        loadVipGoods();
        BasePage.INSTANCE.setActive(true);
        BasePage.INSTANCE.setState(1);
    }

    /**
     * Each of the three click handlers logs its click and then defers to launchNextAndFinish, so
     * repeated or mixed taps open the next page at most once.
     */
    public static final void onCardImageClick(TrialSplashActivity this$0, View it) {
        DateParser.trackClick(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null);
        this$0.launchNextAndFinish();
    }

    public static final void onTryClick(TrialSplashActivity this$0, View it) {
        DateParser.trackClick(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null);
        this$0.launchNextAndFinish();
    }

    public static final void onCardClick(TrialSplashActivity this$0, View it) {
        DateParser.trackClick(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null);
        this$0.launchNextAndFinish();
    }

    @java.lang.Override
    public void setupStatusBar() {
        ImmersionBar statusBarStyle = ImmersionBar.with(this);
        statusBarStyle.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBarStyle.fullScreen(true);
        statusBarStyle.init();
    }

    @java.lang.Override
    public void onResume() {
        super.onResume();
        // Auto-advance exists only in lottie mode; the delay comes from remote config and defaults
        // to 3000 ms.
        if (lottieMode) {
            DateParser.trackShow(StringDecoder.decode(""), "", "");
            // Each resume posts a new callback. The finishing flag stops a second one from opening
            // another page, and onDestroy removes any that are still pending.
            Handler handler1 = handler;
            // 延迟后自动进入下一页
            handler1.postDelayed(() -> exitDelayed(this), RemoteConfig.INSTANCE.getLong(StringDecoder.decode(""), 3000L));
        }
    }

    @java.lang.Override
    public void onBackPressed() {
        Options.trackEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, 122878, null);
        // With the back animation enabled, super is not called, so the page stays open and the
        // pulse restarts once the animation ends.
        if (ClickThrottle.isBackAnimationEnabled()) {
            playTryExitAnimation();
        } else {
            // Set before leaving so that onDestroy, which runs later, skips its exit event.
            exitedDirectly = true;
            BasePage.INSTANCE.setActive(false);
            BasePage.INSTANCE.setState(0);
            super.onBackPressed();
        }
    }

    @java.lang.Override
    public void onDestroy() {
        super.onDestroy();
        if (!exitedDirectly) {
            Options.trackEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, 122878, null);
        }
        Handler handler1 = handler;
        // Drops pending auto-advance callbacks so none of them calls launchNextAndFinish on a
        // destroyed page.
        handler1.removeCallbacksAndMessages(null);
        ScaleAnimation scaleAnimation = pulseAnimation;
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
        pulseAnimation = null;
    }

    public final void playTryExitAnimation() {
        // Cancels the pulse so the exit animation replaces it on the try button.
        if (pulseAnimation != null) {
            ScaleAnimation scaleAnimation = pulseAnimation;
            if (scaleAnimation != null) {
                scaleAnimation.cancel();
            }
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bp);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @java.lang.Override
            public void onAnimationEnd(Animation anim) {
                TrialSplashActivity activity = TrialSplashActivity.this;
                // When the exit animation ends, the pulse restarts; since pulseAnimation is still
                // set, startPulseAnimation reuses the same object.
                TrialSplashActivity.restartPulse(activity, (TextView) activity.findViewById(R.id.tvTry));
            }

            @java.lang.Override
            public void onAnimationRepeat(Animation anim) {}

            @java.lang.Override
            public void onAnimationStart(Animation anim) {}
        });
        TextView tvTry = findViewById(R.id.tvTry);
        if (tvTry != null) {
            tvTry.startAnimation(animation);
        }
    }

    public final void launchNextAndFinish() {
        if (finishing)
            return;
        if (TrialModeManager.INSTANCE.isLottieMode()) {
            // Records the lottie-mode trial as used, based on the manager's current mode rather
            // than the lottieMode field.
            TrialModeManager.INSTANCE.markUsed();
        }
        finishing = true;
        Options.trackEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, 122878, null);
        // The next page is opened and this one finished only when the vip page is enabled.
        // Otherwise the page stays open, and further calls return at the guard.
        if (ClickThrottle.isVipPageEnabled()) {
            SharePresenter.Companion launcher = SharePresenter.Companion;
            LaunchConfig.Builder builder = new LaunchConfig.Builder();
            builder.setAutoClose(true);
            builder.setShowClose(true);
            builder.setSource(new TrialSource(StringDecoder.decode(""), false, 2, null));
            builder.setEntrance(StringDecoder.decode(""));
            builder.setFullScreen(true);
            builder.setSuccessCallback(new TrialSuccessCallback());
            builder.setCloseCallback(new TrialCloseCallback());
            builder.setFailCallback(new TrialFailCallback());
            builder.setPageType(4);
            launcher.start(this, builder.build());
            finish();
        }
    }

    public final void startPulseAnimation(View view) {
        // A null view is ignored and the animation is not created.
        if (view == null) {
            return;
        }
        if (pulseAnimation == null) {
            // Scales between 100% and 90% about the view's centre, at 0.5 of its own width and
            // height.
            pulseAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            if (pulseAnimation != null) {
                ScaleAnimation scaleAnimation1 = pulseAnimation;
                // 600 ms each way with REVERSE and INFINITE: the view shrinks to 90% in 600 ms and
                // grows back in 600 ms, a 1200 ms breath repeated until cancelled.
                scaleAnimation1.setDuration(600L);
            }
            if (pulseAnimation != null) {
                ScaleAnimation scaleAnimation2 = pulseAnimation;
                scaleAnimation2.setRepeatMode(Animation.REVERSE);
            }
            if (pulseAnimation != null) {
                ScaleAnimation scaleAnimation3 = pulseAnimation;
                scaleAnimation3.setRepeatCount(Animation.INFINITE);
            }
        }
        view.startAnimation(pulseAnimation);
    }

    public static final Unit onCreate$lambda$4() {
        ResourcePreloader.Companion.getInstance().preload();
        return Unit.INSTANCE;
    }

    public final void loadVipGoods() {
        // Launched in the activity's lifecycle scope, so the fetch is cancelled when the activity
        // is destroyed; the switch to IO happens inside TrialSplashActivity$1.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TrialSplashActivity$1(null));
    }

    public static final void exitDelayed(TrialSplashActivity this$0) {
        // Logs the auto-advance as a click, then goes through the same guarded launch as a tap.
        DateParser.trackClick(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null);
        this$0.launchNextAndFinish();
    }

    public static final void restartPulse(TrialSplashActivity this$0, View tvTry) {
        this$0.startPulseAnimation(((android.view.View) tvTry));
    }
}
