package photo.editor.core.puzzle.ui.grid;

import android.graphics.RectF;

import photo.editor.core.puzzle.ui.template.BitmapLoader;

/**
 * A grid collage: the photos fill the rows in order; a last row with fewer photos shares its width among them.
 */
public final class TemplateLayout extends BitmapLoader {
    private final int position;
    private final int count;
    private final int columns;

    public TemplateLayout(int position, int count, int columns) {
        this.position = position;
        this.count = count;
        this.columns = columns;
    }

    /** Its place among the templates for its number of photos. */
    public int getPosition() {
        return position;
    }

    @Override
    public RectF[] getCells() {
        int rows = (count + columns - 1) / columns;
        RectF[] cells = new RectF[count];
        for (int i = 0; i < count; i++) {
            int row = i / columns;
            int inRow = row == rows - 1 ? count - row * columns : columns;
            int column = i % columns;
            cells[i] = new RectF((float) column / inRow, (float) row / rows, (float) (column + 1) / inRow,
                    (float) (row + 1) / rows);
        }
        return cells;
    }

    @Override
    public float getAspect() {
        int rows = (count + columns - 1) / columns;
        return (float) columns / rows;
    }
}
