/*
 * start opens the picker for one picture under request code 10007 and hands it a new Tasks as its
 * result listener; the picker calls onPickResult, which finishes the picker's activity and reports
 * to the listener kept in the static field. Because that listener is static and not tied to the
 * instance, setListener must run before the result arrives, and after clear every later result is
 * dropped.
 */
package editor.app.main.ui.sticker.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;

import java.util.List;

import editor.app.main.ui.resource.background.model.item.ActionHandler;
import photo.picker.core.api.config.OnPickResultListener;
import photo.picker.core.api.config.PickerConfig;
import velvolor.SharePresenter;

/**
 * Imports a picture from the device's gallery through the image picker. The listener hears status 0 with
 * the picked picture, or 3 when the picker hands back none.
 */
public final class Tasks implements OnPickResultListener {
    /** Hears the import. */
    public interface Listener {
        void onResult(int status, int position, ActionHandler item);
    }

    public static final int REQUEST_CODE = 10007;
    private static Listener listener;

    public static void setListener(Listener value) {
        listener = value;
    }

    /** Forgets the last import. */
    public static void clear() {
        listener = null;
    }

    public static void start(Context context) {
        PickerConfig config = new PickerConfig.Builder()
                .setRequestCode(REQUEST_CODE)
                .setResultListener(new Tasks())
                .setSingleSelect(true)
                .setMaxCount(1)
                .build();
        // The cast needs an Activity context; any other Context throws ClassCastException here.
        SharePresenter.Companion.start((Activity) context, config);
    }

    @Override
    public void onPickResult(Context context, List<String> paths, int requestCode, boolean isOriginal) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        Listener current = listener;
        if (current == null) {
            return;
        }
        // Only the first path is used: position 0 with a gallery item on success, -1 and no item
        // when the list is empty.
        if (paths.isEmpty()) {
            current.onResult(3, -1, null);
        } else {
            current.onResult(0, 0, new ActionHandler("gallery", paths.get(0)));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
