// Stand-in for the service-agent SDK: it stores the config and marks itself initialised; no network.
package sdk.service.api;

import android.app.Application;

public final class ServiceAgent {
    private static volatile boolean initialized;
    private static volatile ServiceConfig config;

    private ServiceAgent() {
    }

    public static void init(Application application) {
        ServiceAgent.initialized = true;
    }

    public static void setConfig(ServiceConfig config) {
        ServiceAgent.config = config;
    }
}
