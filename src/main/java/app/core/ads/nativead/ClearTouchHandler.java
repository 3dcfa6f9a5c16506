/*
 * Wraps a GMSplashAd so it can be driven as a BaseAdHandler. Readiness and pricing queries go to
 * the ad or to NativeAdHelper. show attaches a splash listener and then displays the ad in the
 * given container. Each splash callback logs the event and then forwards it to the AdListener from
 * getListener, if one is set. Impressions and clicks also pass through the handler's own onShow
 * and onClick first. destroy detaches that listener before destroying the ad.
 */
package app.core.ads.nativead;

import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.ads.common.api.AdListener;
import app.core.ads.common.api.BaseAdHandler;
import app.core.ads.common.log.AdEvent;
import app.core.ads.nativead.config.AdContext;
import app.core.ads.nativead.util.AdConstants;
import app.core.ads.nativead.util.NativeAdHelper;

import common.core.base.util.StringDecoder;

public final class ClearTouchHandler extends BaseAdHandler<AdContext> {
    /**
     * The single ad this handler owns, fixed at construction; every query, show and destroy call
     * goes through it.
     */
    public final GMSplashAd splashAd;

    public ClearTouchHandler(@NotNull GMSplashAd ad, @NotNull AdContext context) {
        super(context);
        this.splashAd = ad;
    }

    // Static accessors used by the anonymous splash listener below.
    public static final void notifyShow(ClearTouchHandler handler) {
        handler.onShow();
    }

    public static final void notifyClick(ClearTouchHandler handler) {
        handler.onClick();
    }

    public static final String slotIdOf(ClearTouchHandler handler) {
        return handler.getSlotId();
    }

    @Override
    @NotNull
    public String getTag() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean isReady() {
        // Readiness is whatever the wrapped splash ad reports; the handler keeps no loaded flag of
        // its own.
        return this.splashAd.isReady();
    }

    @Override
    @Nullable
    public Double getPrice() {
        return NativeAdHelper.priceOf(this.splashAd);
    }

    @Override
    @Nullable
    public String getCurrency() {
        return NativeAdHelper.currencyOf(this.splashAd);
    }

    @Override
    @Nullable
    public Integer getPriceLevel() {
        // The level is looked up from the fixed AdConstants.PRICE_KEY and never from this ad, so
        // every instance gets the same result.
        return NativeAdHelper.priceLevel(AdConstants.PRICE_KEY);
    }

    @Override
    @Nullable
    public String formatEcpm() {
        GMAdEcpmInfo showEcpm = this.splashAd.getShowEcpm();
        // When the ad gives no show eCPM info, null is returned without calling the formatter.
        if (showEcpm == null) {
            return null;
        }
        return NativeAdHelper.formatEcpm(showEcpm, AdConstants.PRICE_KEY);
    }

    @Override
    public void show(@NotNull ViewGroup container) {
        // The listener is set before showAd so callbacks raised while showing are caught. Calling
        // show again replaces the previous listener on the same ad.
        this.splashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdSkip() {
                AdEvent.logger.log(getTag(), slotIdOf(ClearTouchHandler.this) + StringDecoder.decode(""));
                // The listener is read at callback time rather than captured in show, so one
                // attached after show still receives the event. When it is null the skip is only
                // logged.
                AdListener listener = getListener();
                if (listener == null) {
                    return;
                }
                listener.onAdSkipped();
            }

            @Override
            public void onAdShowFail(@NotNull AdError error) {
                // Default-argument form of report: no throwable passed.
                AdEvent.report(AdEvent.logger, getTag(), slotIdOf(ClearTouchHandler.this) + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + getCurrency() + StringDecoder.decode("") + error, null, 4, null);
                // With no listener attached, the failure is only reported and nothing else
                // happens.
                AdListener listener = getListener();
                if (listener == null) {
                    return;
                }
                listener.onAdShowFailed();
            }

            @Override
            public void onAdShow() {
                AdEvent.logger.log(getTag(), slotIdOf(ClearTouchHandler.this) + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + getCurrency() + ".");
                // The base handler's show bookkeeping runs before the external listener hears of
                // the impression.
                notifyShow(ClearTouchHandler.this);
                AdListener listener = getListener();
                if (listener == null) {
                    return;
                }
                listener.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                AdEvent.logger.log(getTag(), slotIdOf(ClearTouchHandler.this) + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + getCurrency());
                // Click bookkeeping in the base handler happens before onAdClicked reaches the
                // external listener.
                notifyClick(ClearTouchHandler.this);
                AdListener listener = getListener();
                if (listener == null) {
                    return;
                }
                listener.onAdClicked();
            }

            @Override
            public void onAdDismiss() {
                AdEvent.logger.log(getTag(), slotIdOf(ClearTouchHandler.this) + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + getCurrency());
                AdListener listener = getListener();
                if (listener == null) {
                    return;
                }
                // Dismissal is forwarded as is; the ad itself is only released in destroy.
                listener.onAdDismissed();
            }
        });
        this.splashAd.showAd(container);
    }

    @Override
    public void destroy() {
        AdEvent.report(AdEvent.logger, getTag(), getSlotId() + StringDecoder.decode(""), null, 4, null);
        GMSplashAd ad = this.splashAd;
        // Clearing the listener first stops the ad from calling back into this handler once
        // destroy has begun.
        ad.setAdSplashListener(null);
        ad.destroy();
    }
}
