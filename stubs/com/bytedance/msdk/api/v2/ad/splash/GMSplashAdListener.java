// Stand-in for the GroMore SDK's splash-ad listener.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdListener {
    void onAdSkip();

    void onAdShowFail(AdError error);

    void onAdShow();

    void onAdClicked();

    void onAdDismiss();
}
