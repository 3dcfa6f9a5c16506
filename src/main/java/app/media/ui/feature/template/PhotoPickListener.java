package app.media.ui.feature.template;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;

import java.util.List;

import photo.picker.core.api.config.OnPickResultListener;

/**
 * Hands the photo picked from the album to the template that waits for it, and closes the picker.
 */
public final class PhotoPickListener implements OnPickResultListener {
    @Override
    public void onPickResult(Context context, List<String> paths, int requestCode, boolean isOriginal) {
        if (!paths.isEmpty()) {
            DialogHost.onPhotoPicked(paths.get(0));
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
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
