// Stand-in for the GroMore SDK's eCPM info of a shown ad: the placeholder ad's network and price (0).
package com.bytedance.msdk.api;

public final class GMAdEcpmInfo {
    private final String adNetworkName;
    private final String preEcpm;

    public GMAdEcpmInfo(String adNetworkName, String preEcpm) {
        this.adNetworkName = adNetworkName;
        this.preEcpm = preEcpm;
    }

    public String getAdNetworkPlatformName() {
        return adNetworkName;
    }

    public String getPreEcpm() {
        return preEcpm;
    }
}
