// Stand-in for the ad SDK's banner: it puts the placeholder ad (solid image and title) into the frame; its close
// button removes it and runs the dismiss listener.
package app.core.view.ads.ad;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsalix.cameraorpcts.R;

import org.lorvaria.mediation.openapi.PlaceholderAd;

public final class AdController {
    private final FrameLayout frame;
    private final FrameLayout banner;
    private Runnable dismissListener;

    public AdController(Activity activity, int slot, boolean enabled, Format format, FrameLayout frame) {
        this.frame = frame;
        banner = new FrameLayout(activity);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageBitmap(PlaceholderAd.image());
        banner.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView title = new TextView(activity);
        title.setText(PlaceholderAd.TITLE);
        banner.addView(title, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = new TextView(activity);
        close.setId(R.id.ad_close);
        close.setText("\u00d7");
        close.setOnClickListener(v -> {
            destroy();
            if (dismissListener != null) dismissListener.run();
        });
        banner.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        frame.addView(banner, new FrameLayout.LayoutParams(-1, -2));
    }

    public void setDismissListener(Runnable listener) {
        this.dismissListener = listener;
    }

    public void destroy() {
        frame.removeView(banner);
    }

    public enum Format {
        BANNER
    }
}
