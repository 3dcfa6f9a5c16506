// Stand-in for the custom-notification SDK: it stores the callbacks, shows no notification and never calls back.
package sdk.notification.core;

import android.os.Bundle;

public final class CustomNotificationLoader {
    private static volatile AdSettings2 callbacks;

    private CustomNotificationLoader() {
    }

    public static void init(AdSettings2 callbacks) {
        CustomNotificationLoader.callbacks = callbacks;
    }

    public interface AdSettings2 {
        void closeApp(String s, int code, Bundle bundle);

        void onClose(int code, Bundle bundle);
    }
}
