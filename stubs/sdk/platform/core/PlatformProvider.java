// Stand-in for the platform SDK's provider interface: the app's ids that the SDK would read.
package sdk.platform.core;

import java.util.List;

public interface PlatformProvider {
    List<String> getItems();

    String getAppId();

    String getAppKey();

    String getAppSecret();

    String getAppName();

    String getUserId();

    String getUserName();
}
