// Stand-in for the ads SDK's loader: init only records that it was initialised and with which flag; it loads no ads.
package sdk.ads.core;

import android.app.Application;

public final class AdLoader {
    private static volatile boolean initialized;
    private static volatile int flag;

    private AdLoader() {
    }

    public static void init(Application application, int flag) {
        AdLoader.flag = flag;
        AdLoader.initialized = true;
    }
}
