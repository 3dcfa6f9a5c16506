// Stand-in for the sign-in SDK's config interface: the app's settings that the SDK would read.
package sdk.core.base.settings.api;

import android.os.Bundle;

public interface BasePage {
    int getVersion();

    boolean isEnabled();

    String getHost();

    String getToken();

    String getAppId();

    String getResourceId();

    String getChannelId();

    int[] getRetryCodes();

    String getTag();

    Bundle getExtras();
}
