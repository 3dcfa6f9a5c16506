// Stand-in for the feed-ad SDK's card view: a frame that holds the native ad to bind.
package core.ext.common.lib.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import core.ext.common.lib.ad.widget.FeedNativeAd;

public abstract class ApdidSnapshot extends FrameLayout {
    public FeedNativeAd resolver;

    public ApdidSnapshot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResolver(FeedNativeAd ad) {
        this.resolver = ad;
    }

    public abstract void bindData(int position);
}
