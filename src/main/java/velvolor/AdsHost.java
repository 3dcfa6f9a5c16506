package velvolor;

import android.app.Activity;

import com.feature.main.trial.launch.LaunchConfig;
import com.photo.edit.free.vip.VipBuyActivity;

/**
 * Opens the VIP page, which takes the ads away, from the result page's ad tip.
 */
public final class AdsHost {
    public static final AdSettings2 isAdAvailable = new AdSettings2();

    private AdsHost() {
    }

    /** Opener of the VIP page. */
    public static final class AdSettings2 {

        /** Opens the VIP page from {@code activity}, entered from {@code entrance}. */
        public void show(Activity activity, int requestCode, String source, String subtitle, String entrance,
                String extra, String category) {
            VipBuyActivity.start(activity, new LaunchConfig.Builder().setShowClose(true).setEntrance(entrance)
                    .build());
        }

        /** {@link #show} with arguments left out: bit 32 of {@code mask} leaves out {@code extra}. */
        public static void show$default(AdSettings2 opener, Activity activity, int requestCode, String source,
                String subtitle, String entrance, String extra, String category, int mask, Object marker) {
            opener.show(activity, requestCode, source, subtitle, entrance, (mask & 32) != 0 ? null : extra, category);
        }
    }
}
