// Stand-in for the sign-in SDK's config: it stores what it is given; start() marks it started, never signs anyone in
// and calls no listener or callback back.
package sdk.core.base.settings.config;

import sdk.core.base.settings.api.BaseActivity;
import sdk.core.base.settings.api.BasePage;
import sdk.core.base.settings.api.BitmapLoader;
import sdk.core.base.settings.api.ClearTouchHandler;

public final class AdSettings2Config {
    private BasePage sdkConfig;
    private BitmapLoader listener;
    private boolean enabled;
    private BaseActivity callback;
    private ClearTouchHandler touchHandler;
    private boolean started;

    public AdSettings2Config() {
    }

    public void setSdkConfig(BasePage sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    public void setListener(BitmapLoader listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCallback(BaseActivity callback) {
        this.callback = callback;
    }

    public void setTouchHandler(ClearTouchHandler touchHandler) {
        this.touchHandler = touchHandler;
    }

    public void start() {
        this.started = true;
    }
}
