package velvolor;

import android.app.Activity;

import app.camera.preview.CameraActivity;
import app.media.lib.picker.config.EffectSticker;

/**
 * The camera picker: in this build the camera screen takes the photo (it saves it into My works).
 */
public final class PickerActivity {
    public static final Companion Companion = new Companion();

    private PickerActivity() {
    }

    /** Opener of the camera picker. */
    public static final class Companion {
        private Companion() {
        }

        public void start(Activity activity, EffectSticker config) {
            CameraActivity.start(activity);
        }
    }
}
