// Stand-in for the in-app billing plug-in: this device has no store, so every purchase answers unpaid.
package com.chaos.plugin.iap.api;

import com.chaos.plugin.iap.model.IAPResult;

import core.vip.internal.PurchaseStatusHelper;

public final class IAPCommonApi {
    private IAPCommonApi() {
    }

    /** Buys {@code productId}: no store answers, so the callback hears a failure and the status stays unpaid. */
    public static int purchase(String productId, IAPCallback callback) {
        if (callback != null) {
            callback.onResult(IAPResult.fail(""));
        }
        return PurchaseStatusHelper.getStatus();
    }

    public interface IAPCallback {
        void onResult(IAPResult result);
    }
}
