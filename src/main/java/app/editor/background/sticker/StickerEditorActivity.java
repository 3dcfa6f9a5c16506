package app.editor.background.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import androidx.appcompat.app.AppCompatActivity;

import com.telsalix.cameraorpcts.R;

import java.util.List;

import photo.picker.core.api.config.OnPickResultListener;
import photo.picker.core.api.config.PickerConfig;
import velvolor.SharePresenter;

/**
 * The sticker editor's screen: the home page's effects entry picks a photo, then the editor opens with it as
 * the background. Close leaves, save puts the picture into the works.
 */
public final class StickerEditorActivity extends AppCompatActivity {
    /** The photo to edit, by its path. */
    public static final String EXTRA_PATH = "photo";

    public StickerEditorView editor;

    /** Lets the user pick a photo, then opens the editor with it. */
    public static void pick(Activity activity) {
        PickerConfig config = new PickerConfig.Builder()
                .setRequestCode(0)
                .setResultListener(new Launcher())
                .setSingleSelect(true)
                .setMaxCount(1)
                .build();
        SharePresenter.Companion.start(activity, config);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_editor);
        editor = findViewById(R.id.sticker_editor);
        findViewById(R.id.sticker_close).setOnClickListener(v -> finish());
        findViewById(R.id.sticker_save).setOnClickListener(v -> editor.save());
        editor.open(getIntent().getStringExtra(EXTRA_PATH));
    }

    @Override
    public void onBackPressed() {
        if (editor.openTool != null) {
            editor.closePanel(false);
        } else {
            super.onBackPressed();
        }
    }

    /** Opens the editor with the photo picked. */
    public static final class Launcher implements OnPickResultListener {
        @Override
        public void onPickResult(Context context, List<String> paths, int requestCode, boolean isOriginal) {
            if (paths.isEmpty()) {
                return;
            }
            context.startActivity(new Intent(context, StickerEditorActivity.class).putExtra(EXTRA_PATH, paths.get(0)));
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
}
