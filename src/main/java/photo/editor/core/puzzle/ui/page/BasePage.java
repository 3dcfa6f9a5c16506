package photo.editor.core.puzzle.ui.page;

import android.graphics.RectF;

import photo.editor.core.puzzle.ui.template.BitmapLoader;

/**
 * A stitched collage: the photos one below the other, each a square page of the strip.
 */
public class BasePage extends BitmapLoader {
    private final int pageIndex;
    private final int count;

    public BasePage(int pageIndex, int count) {
        this.pageIndex = pageIndex;
        this.count = count;
    }

    /** Its place among the stitched templates for its number of photos. */
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public RectF[] getCells() {
        RectF[] cells = new RectF[count];
        for (int i = 0; i < count; i++) {
            cells[i] = new RectF(0f, (float) i / count, 1f, (float) (i + 1) / count);
        }
        return cells;
    }

    @Override
    public float getAspect() {
        return 1f / count;
    }
}
