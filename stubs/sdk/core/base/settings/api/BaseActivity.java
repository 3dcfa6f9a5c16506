// Stand-in for the sign-in SDK's event callback interface.
package sdk.core.base.settings.api;

import android.os.Bundle;

public interface BaseActivity {
    void onEvent(int code, Bundle extras);
}
