// Stand-in for the card-ad SDK's card view: a frame that holds the native ad to bind.
package com.ads.card.layout.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import sdk.mediation.common.nativead.NativeAd;

public abstract class ApdidSnapshot extends FrameLayout {
    public NativeAd nativeAd;

    public ApdidSnapshot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
    }

    public abstract void bind(int position);
}
