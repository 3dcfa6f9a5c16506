package photo.editor.core.puzzle.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Storage permission of the collage pages. A missing permission is asked for, or, once the user refused it for
 * good, granted in the app's settings page, which returns to the page with request code 9000. A blank name
 * names no permission, so nothing is asked.
 */
public final class EffectSticker {
    public static final int REQUEST_CODE = 9000;
    private String permission = "";

    /** Asks for {@code permission} when it is missing; true when it had to ask. */
    public boolean requestPermissionIfNeeded(Activity activity, String permission, boolean toSettings) {
        this.permission = permission;
        if (!checkPermission(activity)) {
            return false;
        }
        if (toSettings && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                && activity.getPreferences(0).getBoolean(permission, false)) {
            activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)), REQUEST_CODE);
        } else {
            activity.getPreferences(0).edit().putBoolean(permission, true).apply();
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        }
        return true;
    }

    /** True while the permission asked for last is still missing. */
    public boolean checkPermission(Activity activity) {
        return !TextUtils.isEmpty(permission)
                && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
    }
}
