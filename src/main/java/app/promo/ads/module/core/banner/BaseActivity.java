/*
 * Static getters read promotion settings from the camera_promotion.prop config through
 * BitmapLoader, each with a fallback default. Several of them return the default when the
 * configured number is out of range. getQuality combines the server host with the configured path
 * through AdapterBinder.
 */
package app.promo.ads.module.core.banner;

import platform.broadcast.config.BitmapLoader;

import app.network.api.config.server.ServerConfig;
import common.util.binder.AdapterBinder;

/**
 * Promotion配置读取类
 */
public final class BaseActivity {

    public static final int getRequestIntervalTime() {
        return BitmapLoader.INSTANCE.getInt(
                "camera_promotion.prop",
                "request_interval_time",
                60
        );
    }

    public static final int getFeedStart() {
        int feedStart = BitmapLoader.INSTANCE.getInt("camera_promotion.prop", "feed_start_param", 3);
        // Accepted range is 1 to 20; a configured 0 or 25 both yield 3.
        return feedStart >= 1 && feedStart <= 20 ? feedStart : 3;
    }

    public static final int getFeedInterval() {
        int feedInterval = BitmapLoader.INSTANCE.getInt("camera_promotion.prop", "feed_interval_param", 5);
        // Unlike feed start, 0 is accepted here; anything outside 0 to 20 yields 5.
        return feedInterval >= 0 && feedInterval <= 20 ? feedInterval : 5;
    }

    public static final String getPathInfo() {
        String feedOffer = BitmapLoader.INSTANCE.getString("camera_promotion.prop", "path.ace.promotion.info",
                "camera/api/activity/banner/types/list");
        // The call's result is not used and the path is returned as read.
        AdapterBinder.description(feedOffer);
        return feedOffer;
    }

    public static final String getRequestIntervalText() {
        // Returns the server host from ServerConfig.
        return ServerConfig.getHost();
    }

    public static final String getQuality() {
        return AdapterBinder.quality(getRequestIntervalText(), getPathInfo());
    }

    public static final int getMaxDisplayCount() {
        int feedMaxDisplayCount = BitmapLoader.INSTANCE.getInt("camera_promotion.prop", "feed_max_display_count", 2);
        // Accepted range is 1 to 99; anything else yields 2.
        return feedMaxDisplayCount >= 1 && feedMaxDisplayCount <= 99 ? feedMaxDisplayCount : 2;
    }
}
