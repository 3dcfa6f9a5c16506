/*
 * Asks the system for runtime permissions through a one-off Activity Result registration and sorts
 * the answer into granted and refused lists for a BitmapLoader. Each helper is a fresh object
 * holding its context and callback, and the callback is read only when the answer arrives, so it
 * need only be set before then.
 */
package app.permission.lib;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runtime permissions of a page: {@link #request} asks for the missing ones and tells the callback set with
 * {@link #setCallback} (right after it) what was granted and refused. A blank name names no permission.
 */
public final class PermissionHelper {
    private final Context context;
    private BitmapLoader callback;

    private PermissionHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns a new helper on every call, not a shared one.
     */
    public static PermissionHelper getInstance(Context context) {
        return new PermissionHelper(context);
    }

    /** True when every named permission is granted. */
    public static boolean isGranted(Context context, List<String> permissions) {
        // An empty list, or one holding only blank names, counts as granted.
        return missing(context, permissions).isEmpty();
    }

    private static List<String> missing(Context context, List<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!TextUtils.isEmpty(permission) && ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public void setCallback(BitmapLoader callback) {
        this.callback = callback;
    }

    public void request(List<String> permissions) {
        // Only permissions not yet granted are asked for; blank names drop out here.
        List<String> asked = missing(context, permissions);
        // The context must be a ComponentActivity, or this cast throws ClassCastException.
        ComponentActivity activity = (ComponentActivity) context;
        // A one-slot array lets the result lambda reach the launcher, which does not exist yet
        // when the lambda is written.
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        // Registered without a lifecycle owner, under a key made distinct by the nanosecond clock,
        // so it has to be unregistered by hand.
        ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register(
                "permission_" + System.nanoTime(), new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    // Unregistering first frees the registry entry as soon as this request's
                    // result comes back.
                    launcher[0].unregister();
                    answer(activity, result);
                });
        launcher[0] = request;
        request.launch(asked.toArray(new String[0]));
    }

    private void answer(Activity activity, Map<String, Boolean> result) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            if (Boolean.TRUE.equals(entry.getValue())) {
                granted.add(entry.getKey());
            } else {
                denied.add(entry.getKey());
                // never becomes true if any refused permission has no rationale to show.
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, entry.getKey());
            }
        }
        if (callback == null) {
            return;
        }
        // Granted is reported when something was granted or nothing was refused, so an empty
        // result still gives onGranted(empty, true); with A granted and B refused both calls run:
        // onGranted([A], false), then onDenied([B], never).
        if (!granted.isEmpty() || denied.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }
}
