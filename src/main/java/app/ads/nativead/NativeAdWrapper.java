/*
 * Wraps a native ad together with the activity it came from, and answers the base wrapper's
 * queries by delegating to the ad or to NativeAdHelper with the native ad kind. destroy() logs the
 * teardown, clears the ad's listener and then releases the ad.
 */
package app.ads.nativead;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import app.ads.nativead.core.ad.base.BaseAdWrapper;
import app.ads.nativead.core.log.AdEvent;
import app.ads.nativead.wrapper.helper.AdConstants;
import app.ads.nativead.wrapper.helper.NativeAdHelper;
import app.ads.nativead.wrapper.source.BaseActivity;
import common.util.text.codec.StringDecoder;

/**
 * 原生广告包装类
 * 添加价格信息和清理机制
 */
public final class NativeAdWrapper extends BaseAdWrapper<BaseActivity> {
    public final GMNativeAd nativeAd;

    public NativeAdWrapper(GMNativeAd nativeAd, BaseActivity origin) {
        super(origin);
        this.nativeAd = nativeAd;
    }

    public String getTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getNetworkName() {
        return NativeAdHelper.getNetworkName(this.nativeAd);
    }

    @Override
    public String getEcpmString() {
        GMAdEcpmInfo showEcpm = this.nativeAd.getShowEcpm();
        // Without a show eCPM, null is returned instead of a formatted string.
        if (showEcpm == null) {
            return null;
        }
        return NativeAdHelper.formatEcpm(showEcpm, AdConstants.NATIVE);
    }

    @Override
    public Double getPrice() {
        return NativeAdHelper.getPrice(this.nativeAd);
    }

    @Override
    public Integer getPriority() {
        // Priority depends only on the native ad kind, so every instance of this wrapper gets the
        // same value.
        return NativeAdHelper.getPriority(AdConstants.NATIVE);
    }

    @Override
    public boolean isReady() {
        return this.nativeAd.isReady();
    }

    @Override
    public void destroy() {
        // The log message is built from the origin activity, so the teardown can be traced back to
        // it.
        AdEvent.log$default(AdEvent.DEFAULT_LEVEL, getTag(),
                getOrigin() + StringDecoder.decode(""), null, 4, null);
        // The listener is cleared before the ad itself is destroyed.
        this.nativeAd.setNativeAdListener(null);
        this.nativeAd.destroy();
    }
}
