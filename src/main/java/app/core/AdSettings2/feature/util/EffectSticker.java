package app.core.AdSettings2.feature.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Storage permission of the collage page; it asks with request code 9000. A blank name names no permission,
 * so nothing is asked.
 */
public final class EffectSticker {
    private String permission = "";

    /** Asks for {@code permission} when it is missing; true when it had to ask. */
    public boolean requestPermission(Activity activity, String permission, boolean ask) {
        this.permission = permission;
        if (hasPermission(activity)) {
            return false;
        }
        if (ask) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 9000);
        }
        return true;
    }

    /** True when the permission asked for last is granted. */
    public boolean hasPermission(Activity activity) {
        return TextUtils.isEmpty(permission)
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
