// Stand-in for the reward-ad SDK's show options: the ad callback and the close hook.
package base.ads.sdk.callback.loader;

import base.ads.sdk.callback.ClearTouchHandler;

import kotlin.jvm.functions.Function0;

public final class AdSettings2 {
    private ClearTouchHandler content;
    private Function0<?> onDismiss;

    public void setContent(ClearTouchHandler content) {
        this.content = content;
    }

    public ClearTouchHandler getContent() {
        return content;
    }

    public void setOnDismiss(Function0<?> onDismiss) {
        this.onDismiss = onDismiss;
    }

    public Function0<?> getOnDismiss() {
        return onDismiss;
    }
}
