/*
 * Builds the ad page's view in code, then drives the inherited ad flow: onViewCreated fills the
 * base fragment's fields (photo source, URL mode, placement) before it calls configureAdSlot and
 * loadAdData, in that order. The base fragment passes a bitmap back through prepareAdContent for
 * the background, and then reports the ad's life through the handle callbacks. Closing and failure
 * both go to finishPage, so the caller sees the same result either way.
 */
package app.ui.view.bannerad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telsalix.cameraorpcts.R;

/**
 * The ad page's fragment: the user's photo (scaled and blurred) as the background, then the interstitial ad;
 * when the ad closes or fails, the page ends with {@code RESULT_OK}.
 */
public final class PhotoAdFragment extends BaseAdFragment {
    /**
     * Placement id written into the inherited placementId by readArguments.
     */
    public static final String PLACEMENT = "photo_result";
    private static final String ARG_PHOTO = "photo";

    private ImageView background;

    /**
     * The path travels in the arguments bundle, which the platform restores when it re-creates the
     * fragment.
     */
    public static PhotoAdFragment newInstance(String photoPath) {
        PhotoAdFragment fragment = new PhotoAdFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHOTO, photoPath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        background = new ImageView(inflater.getContext());
        background.setId(R.id.ad_page_background);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // -1 is MATCH_PARENT in both directions, so the photo fills the page.
        root.addView(background, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout banner = new FrameLayout(inflater.getContext());
        banner.setId(R.id.ad_page_banner);
        // The banner slot is full width (-1) and wraps its height (-2). It is added after the
        // background, so it draws on top, pinned to the bottom.
        root.addView(banner, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments();
        configureAdSlot();
        loadAdData();
    }

    /** The photo comes by its path (read as a URL, so it is scaled before the blur). */
    @Override
    public void readArguments() {
        Bundle args = getArguments();
        // With no arguments or no path, the source is the empty string rather than null.
        sourceUrl = args == null ? "" : args.getString(ARG_PHOTO, "");
        loadFromUrl = true;
        placementId = PLACEMENT;
    }

    @Override
    public void prepareAdContent(Bitmap blurred) {
        background.setImageBitmap(blurred);
    }

    @Override
    public void handleDismiss() {
        // Dismissal does not end the page here; it goes back to the base fragment's
        // initAdPresenter.
        initAdPresenter();
    }

    @Override
    public void handleAdLoaded() {
    }

    @Override
    public void handleAdImpression() {
    }

    @Override
    public void handleAdFailed() {
        finishPage();
    }

    @Override
    public void handleAdClosed() {
        finishPage();
    }

    private void finishPage() {
        // Skips a page that is already finishing, so a second closing callback neither sets the
        // result again nor calls finish again.
        if (host != null && !host.isFinishing()) {
            host.setResult(Activity.RESULT_OK);
            host.finish();
        }
    }
}
