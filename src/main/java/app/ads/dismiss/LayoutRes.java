package app.ads.dismiss;

import com.telsalix.cameraorpcts.R;

/**
 * The layouts of the preview page.
 */
public final class LayoutRes {
    public static final int fragment_tricks_face_value = R.layout.fragment_tricks_face_value;

    private LayoutRes() {
    }
}
