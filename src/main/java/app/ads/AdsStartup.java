package app.ads;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

import java.util.ArrayList;
import java.util.List;

import org.lorvaria.mediation.adapter.registrant.PangolinRewardAd_Registrant;
import org.lorvaria.mediation.adapter.registrant.PangolinSplashAd_Registrant;

import app.ads.nativead.NativeAdWrapper;
import app.ads.nativead.wrapper.source.BaseActivity;
import app.core.ads.nativead.ClearTouchHandler;
import app.core.ads.nativead.config.AdContext;
import app.mediation.core.registry.AppStringProvider;
import app.mediation.core.registry.BasePage;
import app.promo.ads.module.core.guide.GuideAds;
import platform.core.ads.nativead.source.MultiActionTouchHandler;
import platform.core.ads.nativead.source.SplashAdSource;

/**
 * The ads' app-start set-up: registers the Pangolin adapters with the mediation SDK, reads the newcomer rules
 * (splash source, benefits-dialog ad) and the feed-ad limits from the app's config files, and loads the
 * newcomer splash ad of the configured source and the feed's native ad through GroMore.
 */
public final class AdsStartup {
    public static final AdsStartup INSTANCE = new AdsStartup();
    /** The GroMore unit of the feed's native ad. */
    public static final String FEED_UNIT = "feed";

    private SplashAdSource splashSource;
    private MultiActionTouchHandler benefitsDialog;
    private ClearTouchHandler splashAd;
    private NativeAdWrapper feedAd;
    private int feedStart;
    private int feedInterval;
    private int maxDisplayCount;

    private AdsStartup() {
    }

    /** Runs on the main thread, as the registrants ask. */
    public void start(Context context) {
        for (BasePage registrant : new BasePage[]{new PangolinRewardAd_Registrant(), new PangolinSplashAd_Registrant()}) {
            registrant.registerWith(AppStringProvider.INSTANCE);
        }
        splashSource = GuideAds.INSTANCE.getSplashAd();
        benefitsDialog = GuideAds.INSTANCE.getBenefitsDialogHandler();
        feedStart = app.promo.ads.module.core.banner.BaseActivity.getFeedStart();
        feedInterval = app.promo.ads.module.core.banner.BaseActivity.getFeedInterval();
        maxDisplayCount = app.promo.ads.module.core.banner.BaseActivity.getMaxDisplayCount();
        splashAd = splashSource == null ? null : new ClearTouchHandler(new GMSplashAd(splashSource.getPlacementId()),
                new AdContext(splashSource.getPlacementId()));
        feedAd = new NativeAdWrapper(new GMNativeAd(FEED_UNIT), new BaseActivity(FEED_UNIT));
    }

    /** The newcomer splash source of the config, or null. */
    public SplashAdSource getSplashSource() {
        return splashSource;
    }

    public MultiActionTouchHandler getBenefitsDialog() {
        return benefitsDialog;
    }

    /** The loaded newcomer splash ad, or null when the config names no source. */
    public ClearTouchHandler getSplashAd() {
        return splashAd;
    }

    public NativeAdWrapper getFeedAd() {
        return feedAd;
    }

    /**
     * Where a list of {@code itemCount} items shows its feed ads: after {@code feedStart} items, then after every
     * {@code feedInterval} more, at most {@code maxDisplayCount} ads.
     */
    public List<Integer> feedAdPositions(int itemCount) {
        List<Integer> positions = new ArrayList<>();
        int position = feedStart;
        while (position <= itemCount + positions.size() && positions.size() < maxDisplayCount) {
            positions.add(position);
            position += feedInterval + 1;
        }
        return positions;
    }
}
