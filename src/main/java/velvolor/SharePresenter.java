/*
 * Two start overloads route by config type: a LaunchConfig opens VipBuyActivity and a PickerConfig
 * opens the picker library's PickerActivity (not the one in this package), each through that
 * class's static start.
 */
package velvolor;

import android.app.Activity;

import com.feature.main.trial.launch.LaunchConfig;
import com.photo.edit.free.vip.VipBuyActivity;

import photo.picker.core.api.config.PickerConfig;
import photo.picker.core.impl.PickerActivity;

/** Opens the host pages: the VIP page and the image picker. */
public final class SharePresenter {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Activity activity, LaunchConfig config) {
            VipBuyActivity.start(activity, config);
        }

        public void start(Activity activity, PickerConfig config) {
            PickerActivity.start(activity, config);
        }
    }
}
