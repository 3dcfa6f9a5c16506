/*
 * Stacks a centre-cropped cover image under a video player, both filling the view, and measures
 * itself so the area below its top padding keeps a set width-to-height ratio. setRatio stores the
 * ratio and asks for a new layout. setHeadHeight turns the head height into top padding, which
 * also moves both children down inside the frame.
 */
package velvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A preview video over its cover image, sized to the template's width/height ratio below a head of the
 * given height.
 */
public class VideoContainerView extends FrameLayout {
    private final ImageView coverView;
    private final PlayVideoView playVideoView;
    private float ratio;

    public VideoContainerView(Context context) {
        this(context, null);
    }

    public VideoContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playVideoView = new PlayVideoView(context);
        addView(playVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PlayVideoView getPlayVideoView() {
        return playVideoView;
    }

    public ImageView getCoverView() {
        return coverView;
    }

    /** Width over height of the video; 0 fills the view. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setHeadHeight(int height) {
        setPadding(getPaddingLeft(), height, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (ratio > 0 && width > 0) {
            int wanted = (int) (width / ratio) + getPaddingTop();
            // Example: width 1080, ratio 0.5625 and a head of 100 give 1920 + 100 = 2020. A zero
            // or unspecified height, or an offered height above 2020, becomes exactly 2020. An
            // offered 1800 is kept, so an offered bound is never exceeded.
            if (height == 0 || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || wanted < height) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(wanted, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
