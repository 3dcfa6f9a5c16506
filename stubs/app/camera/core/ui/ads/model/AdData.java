// Stand-in for the ads SDK's feed ad of a list slot.
package app.camera.core.ui.ads.model;

import lib.ad.core.request.ChannelResolver;

public final class AdData {
    public final int slot;
    public final ChannelResolver channel;

    public AdData(int slot, ChannelResolver channel) {
        this.slot = slot;
        this.channel = channel;
    }
}
