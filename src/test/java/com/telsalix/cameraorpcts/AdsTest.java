/*
 * Robolectric tests of the ad flows: the reward ad behind an order unlock, an interstitial gated
 * by a condition, reward retries and their stored count, the full-screen ad page over a blurred
 * photo, native ad cards and their delete buttons, and the start-up rules read from remote config.
 * An ad counts as shown when it is the latest showing dialog with an ad_close view, and it is
 * dismissed through that view. Cases driven by config first write it into shared preferences
 * through keepConfig, so every read after that sees the new values.
 */
package com.telsalix.cameraorpcts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.photo.edit.free.vip.VipBuyActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvaria.mediation.pangolin.adapter.PangolinRewardAd;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.ads.AdsStartup;
import app.ads.gate.AdGateManager;
import app.ads.gate.core.page.BasePage;
import app.core.ads.common.api.AdListener;
import app.mediation.core.registry.AppStringProvider;
import app.prefs.json.SharedPrefsProvider;
import app.promo.ads.module.core.banner.BaseActivity;
import app.promo.ads.module.core.guide.GuideAds;
import base.ads.sdk.RewardVideoAd;
import core.ext.common.lib.ad.widget.FeedNativeAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import platform.core.ads.nativead.source.ClearTouchHandler;
import platform.core.ads.nativead.source.PangolinSplashAd;
import velvolor.AdItemView;
import velvolor.BigAdView;
import velvolor.FlowAdItemView;
import velvolor.HostActivity;
import velvolor.adv;

/** Ads from the app's start: the ad gate, the full-screen ad page, the ad cards, the start-up ad rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms between checks, so
     * background work gets about five seconds before the final assertion fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Returns null unless the latest dialog is both showing and carries an ad_close view, so an
     * unrelated or already dismissed dialog never counts as an ad.
     */
    private static Dialog shownAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.ad_close) != null ? dialog : null;
    }

    private static void closeAd() {
        // Expects an ad on screen: with none, shownAd returns null and this throws before any
        // click.
        shownAd().findViewById(R.id.ad_close).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Keeps a remote config whose config files hold the given keys and values (file, key, value, ...). */
    private static void keepConfig(String... entries) throws Exception {
        JSONObject config = new JSONObject();
        // Entries are read in threes, so their count must be a multiple of three. Example:
        // (a.prop, k, v, a.prop, j, w) builds {a.prop: {k: v, j: w}}, and a later triple for the
        // same file and key overwrites the earlier value. Each call replaces the whole stored
        // config.
        for (int i = 0; i < entries.length; i += 3) {
            if (!config.has(entries[i])) config.put(entries[i], new JSONObject());
            config.getJSONObject(entries[i]).put(entries[i + 1], entries[i + 2]);
        }
        // where app.prefs.json.AdLoaderParams keeps the level-0 remote config
        SharedPrefsProvider.INSTANCE.invoke().edit().putString("config_0", config.toString()).commit();
    }

    /**
     * Walks the VIP page to the order fragment's unlock button. It then checks that the reward ad
     * shows with its hint view, that closing it early grants nothing, and that the hint is gone
     * after 14 s of looper time.
     */
    @Test
    public void orderUnlockShowsTheRewardAdWithItsHintAndClosesUnrewarded() {
        VipBuyActivity page = Robolectric.buildActivity(VipBuyActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.vip_buy).performClick();
        ShadowLooper.idleMainLooper();
        View order = page.getSupportFragmentManager().findFragmentByTag("order").getView();
        order.findViewById(R.id.order_unlock).performClick();
        ShadowLooper.idleMainLooper();

        assertNotNull("the placeholder reward ad shows", shownAd());
        ViewGroup content = page.findViewById(android.R.id.content);
        assertNotNull("the hint banner", content.findViewWithTag("<tag_hookview>"));
        closeAd();
        assertNull(shownAd());
        assertFalse("no reward: the VIP page stays", page.isFinishing());
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("order"));
        // After an unrewarded close, the reward placement counts as loaded again and is ready for
        // the next unlock.
        assertTrue("closing reloads the gate", RewardVideoAd.isLoaded(AdGateManager.REWARD_PLACEMENT));
        shadowOf(page.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertNull("the hint slides out", content.findViewWithTag("<tag_hookview>"));
    }

    /**
     * The condition reads two BasePage flags: an ad needs enabled set and shown clear. Four
     * switches follow: while disabled, once enabled, after the ad was shown, and with shown
     * cleared on a finished activity. The test checks for an ad only after the second.
     */
    @Test
    public void interstitialShowsOnlyWhileItsConditionHolds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] calls = new int[3];
        Function0<Boolean> condition = () -> BasePage.INSTANCE.isEnabled() && !BasePage.INSTANCE.isShown();
        Runnable tabSwitch = () -> AdGateManager.INSTANCE.showAd(activity, condition,
                () -> { calls[0]++; return Unit.INSTANCE; }, () -> { calls[1]++; return Unit.INSTANCE; },
                () -> { calls[2]++; return Unit.INSTANCE; });
        tabSwitch.run();
        assertNull("not enabled: no ad", shownAd());
        BasePage.INSTANCE.setEnabled(true);
        tabSwitch.run();
        assertNotNull(shownAd());
        closeAd();
        tabSwitch.run();
        assertNull("shown once: no second ad", shownAd());
        activity.finish();
        BasePage.INSTANCE.setShown(false);
        tabSwitch.run();
        // Across the four switches, each of the three callbacks ran exactly once.
        assertEquals("[1, 1, 1]", Arrays.toString(calls));
    }

    @Test
    public void failedRewardAdIsRetriedTwicePerPlacementAndTheCountIsKept() {
        // Uses a finished activity, so each show attempt fails.
        FragmentActivity gone = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        gone.finish();
        int[] calls = new int[2];
        Function0<Unit> shows = () -> { calls[0]++; return Unit.INSTANCE; };
        Function0<Unit> failed = () -> { calls[1]++; return Unit.INSTANCE; };
        Function0<Unit> none = () -> Unit.INSTANCE;
        AdGateManager.instance.showAdWithFallback(gone, shows, none, failed, none, none);
        // One call gives three attempts (the first plus two retries) and one failure report. It
        // stores 2 under the placement's AdsManager key.
        assertEquals("[3, 1]", Arrays.toString(calls));
        String key = "AdsManager" + AdGateManager.REWARD_PLACEMENT;
        assertEquals(2, CommonSharedPrefs.getInt("AdsManager", gone, key, 0));
        AdGateManager.instance.showAdWithFallback(gone, shows, none, failed, none, none);
        // The stored count is already 2, so the second call makes a single attempt: shows goes
        // from 3 to 4 and failed goes from 1 to 2.
        assertEquals("spent: no more retries", "[4, 2]", Arrays.toString(calls));
    }

    @Test
    public void adPageShowsThePhotoBlurredBehindThePlaceholderAndEndsOk() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        HostActivity page = Robolectric.buildActivity(HostActivity.class,
                HostActivity.intent(RuntimeEnvironment.getApplication(), photo.getPath())).setup().get();
        await(() -> shownAd() != null);
        ImageView background = page.findViewById(R.id.ad_page_background);
        Bitmap blurred = ((BitmapDrawable) background.getDrawable()).getBitmap();
        // The background holds a scaled copy at most 480 px wide, less than a third of the 1600 px
        // source.
        assertTrue("blurred copy, at most 480 px", blurred.getWidth() <= 480);
        assertFalse(page.isFinishing());
        closeAd();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void adCardsBindThePlaceholderAdWithTheirDeleteButtonsPerTheAdSettings() throws Exception {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FlowAdItemView flow = new FlowAdItemView(a, null);
        FeedNativeAd ad = new FeedNativeAd();
        flow.resolver = ad;
        int[] deleted = {-1};
        flow.setOnClickDeleteListener(position -> deleted[0] = position);
        // Binds position 2 with click position 2. The delete listener starts at -1, so a later
        // value of 2 proves the click reached it.
        flow.setClickPosition(2);
        flow.bindData(2);
        assertEquals("Ad", flow.titleView.getText().toString());
        assertEquals(a.getString(R.string.ad_more), flow.footerButton.getText().toString());
        assertEquals("the placeholder image", 1, flow.mediaView.getChildCount());
        flow.footerButton.performClick();
        // The footer button forwards a click to the native ad, which counts it once.
        assertEquals(1, ad.getClicks());
        assertEquals(View.VISIBLE, flow.deleteButton.getVisibility());
        flow.deleteButton.performClick();
        assertEquals(2, deleted[0]);

        adv popup = new adv(a, null);
        popup.nativeAd = new sdk.mediation.ads.api.ChannelResolver();
        popup.bindAd(0);
        assertEquals("Ad", popup.contentText.getText().toString());
        AdItemView small = new AdItemView(a, null);
        small.nativeAd = new adsdk.mediation.api.nativead.NativeAdConfig();
        small.bindData(0);
        assertEquals("Ad", small.titleText.getText().toString());
        assertEquals("no description", View.GONE, small.contentText.getVisibility());

        // The config is written before the last two views are built. close_button set to false
        // then hides both their delete icons, including the fresh adv that is never bound.
        keepConfig("ad_settings.prop", "close_button", "false");
        BigAdView big = new BigAdView(a, null);
        big.nativeAd = new sdk.mediation.common.nativead.NativeAd();
        big.bind(0);
        assertEquals("Ad", big.titleText.getText().toString());
        assertEquals(View.GONE, big.deleteIcon.getVisibility());
        assertEquals(View.GONE, new adv(a, null).deleteIcon.getVisibility());
    }

    @Test
    public void startRegistersAdaptersAndReadsNewcomerRulesAndFeedLimitsFromTheConfig() throws Exception {
        // a new user: no config yet
        assertTrue(AppStringProvider.INSTANCE.getAdapters().containsAll(
                Arrays.asList(PangolinRewardAd.class, org.lorvaria.mediation.pangolin.adapter.PangolinSplashAd.class)));
        // Before start runs, and with no config stored, there is no splash source or splash ad,
        // and 20 feed items get ads at positions 3 and 9.
        assertNull(AdsStartup.INSTANCE.getSplashSource());
        assertNull(AdsStartup.INSTANCE.getSplashAd());
        assertEquals("[3, 9]", AdsStartup.INSTANCE.feedAdPositions(20).toString());
        assertTrue(AdsStartup.INSTANCE.getFeedAd().isReady());

        keepConfig("newcomer_guide_ads_config.prop", "guarantee.groMore.splash", "pangolin:887",
                "newcomer_guide_ads_config.prop", "style.groMore.native.newcomer_benefits_dialog", "native",
                "camera_promotion.prop", "feed_start_param", "1",
                "camera_promotion.prop", "feed_interval_param", "0");
        // start reads the config just written: the splash source from the guarantee key, the
        // benefits dialog style, and a feed start of 1 with interval 0, which moves feed ads to
        // positions 1 and 2.
        AdsStartup.INSTANCE.start(RuntimeEnvironment.getApplication());
        assertEquals("887", ((PangolinSplashAd) AdsStartup.INSTANCE.getSplashSource()).getPlacementId());
        assertTrue(AdsStartup.INSTANCE.getBenefitsDialog() instanceof ClearTouchHandler);
        assertEquals("[1, 2]", AdsStartup.INSTANCE.feedAdPositions(20).toString());

        // the newcomer splash shows the placeholder in its container and reports it
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        int[] events = new int[2];
        // Only impressions and dismissals are counted; the other listener callbacks are left
        // empty.
        AdsStartup.INSTANCE.getSplashAd().setListener(new AdListener() {
            public void onAdSkipped() { }
            public void onAdShowFailed() { }
            public void onAdImpression() { events[0]++; }
            public void onAdClicked() { }
            public void onAdDismissed() { events[1]++; }
        });
        AdsStartup.INSTANCE.getSplashAd().show(container);
        // Showing puts one view in the container. Its ad_close removes it again and fires one
        // impression and one dismissal.
        assertEquals(1, container.getChildCount());
        container.findViewById(R.id.ad_close).performClick();
        assertEquals(0, container.getChildCount());
        assertEquals("[1, 1]", Arrays.toString(events));
    }

    @Test
    public void splashSourceParsing() throws Exception {
        // Each pair is a config value and the placement id expected from it. Only the first yields
        // an id; an empty id, three parts, an upper-case prefix or no prefix give no source.
        String[][] cases = {{"pangolin:887", "887"}, {"gdt:", null}, {"a:b:c", null}, {"GDT:1", null}, {"887", null}};
        for (String[] c : cases) {
            keepConfig("newcomer_guide_ads_config.prop", "guarantee.groMore.splash", c[0]);
            Object source = GuideAds.INSTANCE.getSplashAd();
            assertEquals(c[0], c[1], source == null ? null : ((PangolinSplashAd) source).getPlacementId());
        }
    }

    @Test
    public void promotionLimitsClampToTheirRanges() throws Exception {
        keepConfig("camera_promotion.prop", "feed_start_param", "0", "camera_promotion.prop", "feed_interval_param", "0",
                "camera_promotion.prop", "feed_max_display_count", "100");
        // First set: a start of 0 reads as 3, an interval of 0 stays 0, and a max of 100 reads as
        // 2.
        assertEquals(3, BaseActivity.getFeedStart());
        assertEquals(0, BaseActivity.getFeedInterval());
        assertEquals(2, BaseActivity.getMaxDisplayCount());
        keepConfig("camera_promotion.prop", "feed_start_param", "20", "camera_promotion.prop", "feed_interval_param", "21",
                "camera_promotion.prop", "feed_max_display_count", "99");
        // Second set: a start of 20 and a max of 99 are kept, while an interval of 21 comes back
        // as 5.
        assertEquals(20, BaseActivity.getFeedStart());
        assertEquals(5, BaseActivity.getFeedInterval());
        assertEquals(99, BaseActivity.getMaxDisplayCount());
    }
}
