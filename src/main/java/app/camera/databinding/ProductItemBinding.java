/*
 * Binds the product item layout's root ConstraintLayout and its three image views to final fields.
 * bind is the only factory: it works on an already inflated view, finds each child by id, and
 * throws with the resource name of the first one it cannot find.
 */
package app.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.camera.IdResources;

import common.text.core.codec.StringCodec;

public final class ProductItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageBg;

    @NonNull
    public final AppCompatImageView imageContent;

    @NonNull
    public final AppCompatImageView imageSave;

    public ProductItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageBg, @NonNull AppCompatImageView imageContent,
            @NonNull AppCompatImageView imageSave) {
        this.rootView = rootView;
        this.imageBg = imageBg;
        this.imageContent = imageContent;
        this.imageSave = imageSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductItemBinding bind(@NonNull View rootView) {
        // Looks up each child view; on the first missing one, throws with its resource name.
        int id;
        // Lookups run as imageBg, imageContent, imageSave, and a break leaves id on the failed
        // one. So if both imageContent and imageSave are absent, the message names only the
        // imageContent id.
        missingId: {
            id = IdResources.img_bg;
            AppCompatImageView imageBg = rootView.findViewById(id);
            if (imageBg == null) {
                break missingId;
            }

            id = IdResources.img_content;
            AppCompatImageView imageContent = rootView.findViewById(id);
            if (imageContent == null) {
                break missingId;
            }

            id = IdResources.img_save;
            AppCompatImageView imageSave = rootView.findViewById(id);
            if (imageSave == null) {
                break missingId;
            }

            // Throws a ClassCastException if the item layout's root is not a ConstraintLayout.
            return new ProductItemBinding((ConstraintLayout) rootView, imageBg, imageContent,
                    imageSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCodec.decode("").concat(missingId));
    }
}
