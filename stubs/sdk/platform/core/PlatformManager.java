// Stand-in for the platform SDK: it stores the keys and the provider and marks itself initialised; no network.
package sdk.platform.core;

import android.app.Application;

public final class PlatformManager {
    public static final PlatformManager INSTANCE = new PlatformManager();

    private String[] keys = new String[0];
    private PlatformProvider provider;
    private boolean preInitialized;
    private boolean initialized;

    private PlatformManager() {
    }

    public void setKeys(String... keys) {
        this.keys = keys == null ? new String[0] : keys.clone();
    }

    public void preInit(Application application) {
        this.preInitialized = true;
    }

    public void init(Application application) {
        this.initialized = true;
    }

    public void setProvider(PlatformProvider provider) {
        this.provider = provider;
    }
}
