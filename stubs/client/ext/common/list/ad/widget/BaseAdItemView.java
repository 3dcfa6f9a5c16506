// Stand-in for the list-ad SDK's card view: a frame that holds the native ad to bind.
package client.ext.common.list.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import adsdk.mediation.api.nativead.NativeAdConfig;

public abstract class BaseAdItemView extends FrameLayout {
    public NativeAdConfig nativeAd;

    public BaseAdItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAdConfig ad) {
        this.nativeAd = ad;
    }

    public abstract void bindData(int position);
}
