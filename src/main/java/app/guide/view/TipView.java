/*
 * Full-screen coach mark added to the activity's decor view. It fills itself with the dim paint,
 * then clears a rectangle, rounded rectangle or circle over the target. It consumes every touch.
 * On release it removes itself, then calls the callback if the touch lay inside the hole or the
 * writer otherwise. TipBuilder sets all state before build inflates the optional layout.
 */
package app.guide.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A coach mark over the whole screen: it dims everything but a hole round its target and shows its own
 * layout (pointers and text) on top. A tap in the hole goes to the callback, a tap elsewhere cancels the
 * tip through the writer; either closes it.
 */
public class TipView extends FrameLayout {
    /** Hears the tip's layout once it is inflated, to place its parts. */
    public interface LayoutListener {
        /**
         * Called once from build, right after the inflated view has been added to the tip.
         */
        void onInflated(View view);
    }

    private final Activity activity;
    private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paints with CLEAR, so whatever it draws becomes transparent.
     */
    private final Paint hole = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Target rectangle in the tip's own coordinates, which TipBuilder.setBounds fills in.
     */
    private final RectF bounds = new RectF();
    private TipShape shape = TipShape.RECTANGLE;
    private ItemCallback callback;
    private CacheWriter writer;
    private boolean attached;
    private boolean animated;
    /**
     * Stored for callers only; the view itself never reads it.
     */
    private int flags;

    TipView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        // The software layer gives the view its own bitmap, so the clearing paint cuts through the
        // dim drawn just before it rather than through what lies beneath.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        hole.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** Whether the tip stays attached to its screen until it is closed. */
    public boolean isAttached() {
        // True only when the flag is set and the view currently has a parent, so it turns false
        // after dismiss.
        return attached && getParent() != null;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * The decor view can't take a view that already has a parent, so call this only while the tip
     * is detached.
     */
    public void show() {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (animated) {
            setAlpha(0f);
            animate().alpha(1f);
        }
    }

    public void dismiss() {
        // Checking the parent makes repeated dismiss calls do nothing.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), dim);
        if (shape == TipShape.CIRCLE) {
            // The radius is half the larger side, so the circle covers the whole target. For
            // example, 100×60 gives radius 50.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.max(bounds.width(), bounds.height()) / 2, hole);
        } else {
            // The corner radius is a quarter of the smaller side, for example 100×60 gives 15. A
            // plain rectangle uses 0.
            float radius = shape == TipShape.ROUNDED_RECTANGLE ? Math.min(bounds.width(), bounds.height()) / 4 : 0;
            canvas.drawRoundRect(bounds, radius, radius, hole);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            // Returning true for every event keeps touches from reaching the screen below the tip.
            return true;
        }
        // The tip is removed before either listener runs, so a listener that shows a new tip finds
        // this one gone.
        dismiss();
        // Event coordinates are relative to this view, which fills the decor view, so they are
        // compared directly with the bounds.
        if (bounds.contains(event.getX(), event.getY())) {
            if (callback != null) {
                callback.onClick(this);
            }
        } else if (writer != null) {
            writer.onCancel(this);
        }
        return true;
    }

    /** Builds a tip for a screen. */
    public static final class TipBuilder {
        private final TipView tip;
        private int layout;
        private LayoutListener layoutListener;
        private boolean focusable;
        private boolean touchable = true;

        public TipBuilder(Activity activity) {
            tip = new TipView(activity);
        }

        public TipBuilder setLayout(int layout, LayoutListener listener) {
            this.layout = layout;
            this.layoutListener = listener;
            return this;
        }

        public TipBuilder setShape(TipShape shape) {
            tip.shape = shape;
            return this;
        }

        /** The target's centre and size, in window pixels. */
        public TipBuilder setBounds(int centerX, int centerY, int width, int height) {
            // Centre (100, 200) with size 50×40 gives left 75, top 180, right 125, bottom 220.
            tip.bounds.set(centerX - width / 2f, centerY - height / 2f, centerX + width / 2f, centerY + height / 2f);
            return this;
        }

        public TipBuilder setCallback(ItemCallback callback) {
            tip.callback = callback;
            return this;
        }

        /** The usual dimming round the hole. */
        public TipBuilder setDefaults() {
            // Black at alpha 160 of 255, which dims the screen to roughly 37% of its brightness.
            tip.dim.setColor(Color.argb(160, 0, 0, 0));
            return this;
        }

        public TipBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public TipBuilder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        /** An animated tip fades in when it shows. */
        public TipBuilder setAnimated(boolean animated) {
            tip.animated = animated;
            return this;
        }

        public TipBuilder setWriter(CacheWriter writer) {
            tip.writer = writer;
            return this;
        }

        public TipBuilder setAttached(boolean attached) {
            tip.attached = attached;
            return this;
        }

        public TipBuilder setFlags(int flags) {
            tip.flags = flags;
            return this;
        }

        public TipView build() {
            Context context = tip.getContext();
            if (layout != 0) {
                // Inflating against the tip without attaching it lets the layout's own parameters
                // apply. The view is then added once by hand.
                View view = LayoutInflater.from(context).inflate(layout, tip, false);
                tip.addView(view);
                if (layoutListener != null) {
                    layoutListener.onInflated(view);
                }
            }
            tip.setFocusable(focusable);
            // When touchable is false the tip is not clickable.
            tip.setClickable(touchable);
            return tip;
        }
    }
}
