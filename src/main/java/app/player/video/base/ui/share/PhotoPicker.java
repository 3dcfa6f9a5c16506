package app.player.video.base.ui.share;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The image loader that the photo picker draws its photos with: Glide.
 */
public final class PhotoPicker {

    public void load(ImageView view, String path) {
        Glide.with(view).load(path).centerCrop().into(view);
    }
}
