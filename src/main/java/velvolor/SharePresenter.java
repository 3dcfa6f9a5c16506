package velvolor;

import android.app.Activity;

import com.feature.main.trial.launch.LaunchConfig;
import com.photo.edit.free.vip.VipBuyActivity;

/** Opens the host pages: the VIP page. */
public final class SharePresenter {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Activity activity, LaunchConfig config) {
            VipBuyActivity.start(activity, config);
        }
    }
}
