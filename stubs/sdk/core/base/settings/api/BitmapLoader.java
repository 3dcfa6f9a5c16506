// Stand-in for the sign-in SDK's result listener interface (result code and message).
package sdk.core.base.settings.api;

import android.content.Context;

public interface BitmapLoader {
    void onResult(Context context, int requestCode, String message);
}
