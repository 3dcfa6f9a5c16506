// Stand-in for the image picker SDK: the listener of the picked images.
package photo.picker.core.api.config;

import android.content.Context;
import android.os.Parcelable;

import java.util.List;

public interface OnPickResultListener extends Parcelable {
    void onPickResult(Context context, List<String> paths, int requestCode, boolean isOriginal);
}
