// Stand-in for the ad SDKs' ad content: every ad they load is this plain placeholder, a title and a solid image.
package org.lorvaria.mediation.openapi;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsalix.cameraorpcts.R;

import java.util.List;

public final class PlaceholderAd {
    public static final String TITLE = "Ad";
    public static final int COLOR = Color.rgb(142, 154, 175);

    private PlaceholderAd() {
    }

    /** The placeholder's image: one solid colour. */
    public static Bitmap image() {
        Bitmap bitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(COLOR);
        return bitmap;
    }

    /**
     * Shows the placeholder full screen over the activity; {@code onShown} runs when it shows (the
     * impression), {@code onClosed} when its close button ({@code R.id.ad_close}) or back closes it.
     */
    public static Dialog show(Activity activity, Runnable onShown, Runnable onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageBitmap(image());
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView title = new TextView(activity);
        title.setText(TITLE);
        root.addView(title, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = new TextView(activity);
        close.setId(R.id.ad_close);
        close.setText("\u00d7");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        onShown.run();
        return dialog;
    }

    /**
     * Binds the placeholder to a native-ad card: its image into the media view {@code mediaViewId} of
     * {@code root}, and a tap on any of {@code clickViews} runs {@code onClick}.
     */
    public static void bind(ViewGroup root, int mediaViewId, List<View> clickViews, Runnable onClick) {
        View media = root == null ? null : root.findViewById(mediaViewId);
        if (media instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) media;
            group.removeAllViews();
            ImageView image = new ImageView(group.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageBitmap(image());
            group.addView(image, new ViewGroup.LayoutParams(-1, -1));
        }
        for (View view : clickViews) {
            view.setOnClickListener(v -> onClick.run());
        }
    }
}
