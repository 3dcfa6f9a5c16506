/*
 * Holds final references to the mine fragment layout's root ConstraintLayout and its six image
 * views, so callers use fields instead of repeated lookups. Both inflate overloads build the tree
 * from LayoutIds.nc_camera_fragment_mine and pass it to bind. bind looks up every child by id and
 * builds the binding only when all six are found; otherwise it throws with the resource name of
 * the first missing id.
 */
package app.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.camera.IdResources;
import app.camera.LayoutIds;

import common.text.core.codec.StringCodec;

public final class MineFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView aboutUs;

    @NonNull
    public final AppCompatImageView feedback;

    @NonNull
    public final AppCompatImageView privacy;

    @NonNull
    public final AppCompatImageView service;

    @NonNull
    public final AppCompatImageView thirdParty;

    @NonNull
    public final AppCompatImageView worksImage;

    /**
     * Parameters follow bind's lookup order, not the field order, so worksImage comes right after
     * rootView.
     */
    public MineFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView worksImage, @NonNull AppCompatImageView aboutUs,
            @NonNull AppCompatImageView thirdParty, @NonNull AppCompatImageView service,
            @NonNull AppCompatImageView feedback, @NonNull AppCompatImageView privacy) {
        this.rootView = rootView;
        this.aboutUs = aboutUs;
        this.feedback = feedback;
        this.privacy = privacy;
        this.service = service;
        this.thirdParty = thirdParty;
        this.worksImage = worksImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from it
        // while still returning the inflated root, which bind needs; attaching is then done by
        // hand.
        View root = inflater.inflate(LayoutIds.nc_camera_fragment_mine, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentBinding bind(@NonNull View rootView) {
        // Looks up each child view; on the first missing one, throws with its resource name.
        int id;
        // Each failed lookup breaks out of this block with id still set to the view not found,
        // which skips the constructor. Since lookups run in a fixed order, only the first missing
        // view is reported.
        missingId: {
            id = IdResources.iv_my_zuoping;
            AppCompatImageView worksImage = rootView.findViewById(id);
            if (worksImage == null) {
                break missingId;
            }

            id = IdResources.ll_about_us;
            AppCompatImageView aboutUs = rootView.findViewById(id);
            if (aboutUs == null) {
                break missingId;
            }

            id = IdResources.ll_disanfang;
            AppCompatImageView thirdParty = rootView.findViewById(id);
            if (thirdParty == null) {
                break missingId;
            }

            id = IdResources.ll_fuwu;
            AppCompatImageView service = rootView.findViewById(id);
            if (service == null) {
                break missingId;
            }

            id = IdResources.ll_yijian;
            AppCompatImageView feedback = rootView.findViewById(id);
            if (feedback == null) {
                break missingId;
            }

            id = IdResources.ll_yinsi;
            AppCompatImageView privacy = rootView.findViewById(id);
            if (privacy == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with a ClassCastException instead.
            return new MineFragmentBinding((ConstraintLayout) rootView, worksImage, aboutUs,
                    thirdParty, service, feedback, privacy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCodec.decode("").concat(missingId));
    }
}
