package velvolor;

import android.app.Activity;
import android.os.Bundle;

import app.media.ui.feature.template.DialogHost;
import app.media.ui.feature.template.PhotoPickListener;
import lib.media.core.base.common.BitmapLoader;
import photo.picker.core.api.config.PickerConfig;

/**
 * The editor's entry for a photo from the album: it opens the photo picker and the editor (feature 10004), or,
 * while a template waits for the user's photo, the picker that hands the photo to it; then it closes. Its extras are hidden keys that collapse into one empty value, so it reads none.
 */
public final class Activity2 extends Activity {
    public static final int EDITOR = 10004;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DialogHost.isWaitingForPhoto()) {
            SharePresenter.Companion.start(this, new PickerConfig.Builder().setSingleSelect(true).setMaxCount(1)
                    .setResultListener(new PhotoPickListener()).build());
        } else {
            BitmapLoader.INSTANCE.open(this, EDITOR);
        }
        finish();
    }
}
