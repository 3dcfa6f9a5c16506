package lib.media.core.base.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for a feature's runtime permission, then opens the feature of the request code. A feature registers the
 * page it opens with {@link #register}.
 */
public final class BitmapLoader {
    public static final BitmapLoader INSTANCE = new BitmapLoader();

    /** Opens a feature from the screen that asked for it. */
    public interface Feature {
        void open(Activity activity);
    }

    private final Map<Integer, Feature> features = new HashMap<>();

    private BitmapLoader() {
    }

    public void register(int requestCode, Feature feature) {
        features.put(requestCode, feature);
    }

    public void request(Activity activity, String permission, int requestCode) {
        if (isGranted(activity, permission)) {
            open(activity, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * Opens the feature of the request code when it may open: it needs no permission, or the permission is
     * granted. True when it may.
     */
    public boolean check(Activity activity, String permission, int requestCode) {
        boolean granted = isGranted(activity, permission);
        if (granted) {
            open(activity, requestCode);
        }
        return granted;
    }

    private static boolean isGranted(Activity activity, String permission) {
        return TextUtils.isEmpty(permission)
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Called by the screen when the user answered the permission request of {@link #request}. */
    public void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            open(activity, requestCode);
        }
    }

    public void open(Activity activity, int requestCode) {
        Feature feature = features.get(requestCode);
        if (feature != null) {
            feature.open(activity);
        }
    }
}
