/*
 * Singleton that reads newcomer-guide ad settings from the newcomer_guide_ads_config.prop config.
 * getSplashAd parses a "<sdk>:<placement id>" value into a matching SplashAdSource, or returns
 * null when the value is absent or malformed. getBenefitsDialogHandler chooses a touch handler
 * type from a configured style string.
 */
package app.promo.ads.module.core.guide;

import com.google.common.base.Strings;

import java.util.List;

import platform.context.config.AppContextHolder;
import platform.core.ads.nativead.source.ActionHandler;
import platform.core.ads.nativead.source.AppStringProvider;
import platform.core.ads.nativead.source.BaiduSplashAd;
import platform.core.ads.nativead.source.ClearTouchHandler;
import platform.core.ads.nativead.source.GdtSplashAd;
import platform.core.ads.nativead.source.MultiActionTouchHandler;
import platform.core.ads.nativead.source.PangolinSplashAd;
import platform.core.ads.nativead.source.SplashAdSource;

import common.strings.ItemCatalog;
import common.strings.NumberParser;
import common.util.binder.AdapterBinder;

public final class GuideAds {
    public static final GuideAds INSTANCE = new GuideAds();

    /**
     * Empty values become null, so callers need only a null check.
     */
    public final String getConfigOrNull(String key) {
        return Strings.emptyToNull(AppContextHolder.getConfig("newcomer_guide_ads_config.prop", key, null));
    }

    /**
     * An absent key gives null without calling the parser.
     */
    public final Long getLongValue(String key) {
        String value = AppContextHolder.getConfig("newcomer_guide_ads_config.prop", key, null);
        return value != null ? NumberParser.parseLong(value) : null;
    }

    public final SplashAdSource getSplashAd() {
        // expected value format: "<sdk>:<placement id>"
        String spec = getConfigOrNull("guarantee.groMore.splash");
        // Values without a colon are rejected before splitting.
        if (spec != null && !spec.isEmpty() && ItemCatalog.contains(spec, ":", false, 2, null)) {
            List parts = ItemCatalog.split(spec, new String[]{":"}, false, 0, 6, null);
            // Exactly two parts are required; "gdt:123" becomes a GdtSplashAd for "123", while
            // "gdt:" ends up null through either this check or the empty-placement check below.
            if (parts.size() == 2) {
                String sdk = (String) parts.get(0);
                String placementId = (String) parts.get(1);
                if (!placementId.isEmpty()) {
                    // An unrecognised sdk name returns null; "kwad" maps to AppStringProvider.
                    switch (sdk) {
                        case "gdt":
                            return new GdtSplashAd(placementId);
                        case "kwad":
                            return new AppStringProvider(placementId);
                        case "baidu":
                            return new BaiduSplashAd(placementId);
                        case "pangolin":
                            return new PangolinSplashAd(placementId);
                        default:
                            return null;
                    }
                }
            }
        }
        return null;
    }

    public final MultiActionTouchHandler getBenefitsDialogHandler() {
        String style = this.getConfigOrNull("style.groMore.native.newcomer_benefits_dialog");
        // A missing style falls through to the same branch as any style that does not match
        // "native", giving ActionHandler(200).
        return AdapterBinder.key(style, "native") ? new ClearTouchHandler(200, 80) : new ActionHandler(200);
    }
}
