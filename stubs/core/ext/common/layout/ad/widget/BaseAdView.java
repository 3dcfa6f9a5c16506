// Stand-in for the popup-ad SDK's card view: a frame that holds the native ad to bind.
package core.ext.common.layout.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import sdk.mediation.ads.api.ChannelResolver;

public abstract class BaseAdView extends FrameLayout {
    public ChannelResolver nativeAd;

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(ChannelResolver ad) {
        this.nativeAd = ad;
    }

    public abstract void bindAd(int position);
}
