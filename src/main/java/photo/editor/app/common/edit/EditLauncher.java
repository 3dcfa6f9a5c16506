package photo.editor.app.common.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.telsalix.cameraorpcts.R;

import java.util.List;

import common.core.base.util.StringDecoder;
import photo.picker.core.api.config.OnPickResultListener;
import photo.picker.core.api.config.PickerConfig;
import velvolor.ImageEditActivity;
import velvolor.SharePresenter;

/**
 * The home page's filter entry: the user picks a photo, then the editor opens with it. The editor reads the
 * photo under its category key (its category, uri and id keys are one hidden key).
 */
public final class EditLauncher implements OnPickResultListener {
    public static final int REQUEST_CODE = 10004;

    public static void open(Activity activity) {
        PickerConfig config = new PickerConfig.Builder()
                .setRequestCode(REQUEST_CODE)
                .setResultListener(new EditLauncher())
                .setSingleSelect(true)
                .setMaxCount(1)
                .setTitle(false, activity.getString(R.string.a5e))
                .build();
        SharePresenter.Companion.start(activity, config);
    }

    @Override
    public void onPickResult(Context context, List<String> paths, int requestCode, boolean isOriginal) {
        if (paths.isEmpty()) {
            return;
        }
        context.startActivity(new Intent(context, ImageEditActivity.class).putExtra(StringDecoder.decode(""), paths.get(0)));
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
