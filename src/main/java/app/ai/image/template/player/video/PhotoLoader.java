/*
 * Defines a non-fullscreen, undimmed fragment that shows R.layout.rl and, once its view exists,
 * calls Options.load with LOAD_KEY, nulls in every other slot and the value 4094. New instances
 * come from the static settings object.
 */
package app.ai.image.template.player.video;

import android.os.Bundle;
import android.view.View;

import com.telsalix.cameraorpcts.R;

import common.core.base.util.StringDecoder;
import app.ai.image.template.base.BaseFragment;
import app.ai.image.template.util.Options;

public final class PhotoLoader extends BaseFragment {

    static {
        StringDecoder.decode("");
    }

    public static final String LOAD_KEY = StringDecoder.decode("");
    public static final AdSettings2 settings = new AdSettings2();

    /**
     * @return 返回布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.rl;
    }

    @Override
    public float getDimAmount() {
        return 0f;
    }

    /**
     * @return true 全屏，false 非全屏
     */
    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base class has set up the view, on each creation of the view.
        Options.load(LOAD_KEY, null, null, null, null, null,
                null, null, null, null, null, null,
                4094, null);
    }

    public static final class AdSettings2 {
        /**
         * Each call returns a new fragment, with no arguments attached.
         */
        public final PhotoLoader create() {
            return new PhotoLoader();
        }
    }

}
