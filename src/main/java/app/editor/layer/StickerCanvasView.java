/*
 * Connects an Android View to a StickerCanvas. Size changes, drawing and touches are passed on to
 * the canvas once one is set, and each does nothing while it is null. Because every callback
 * checks for null first, setCanvas may be called after construction.
 */
package app.editor.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The view of the sticker canvas: it draws the canvas and hands it its touches.
 */
public class StickerCanvasView extends View {
    private StickerCanvas canvas;

    public StickerCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanvas(StickerCanvas canvas) {
        this.canvas = canvas;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (canvas != null) {
            canvas.updateLayout();
        }
    }

    @Override
    protected void onDraw(Canvas graphics) {
        if (canvas != null) {
            canvas.draw(graphics);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to views beneath. Returning true after forwarding
        // claims the gesture, so the later move and up events also arrive here.
        if (canvas == null || !canvas.isTouchEnabled()) {
            return false;
        }
        canvas.onTouchEvent(event);
        return true;
    }
}
