// Stand-in for the ads SDK's ad request of a channel; it requests nothing.
package lib.ad.core.request;

import android.content.Context;

public final class ChannelResolver {

    public ChannelResolver(Context context, Object options) {
    }
}
