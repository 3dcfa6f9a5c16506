/*
 * Builds the collage templates offered for a photo count: a near-square grid, then a single row
 * when there are at least two photos, then an AdLoaderParams for the count. A count of zero or
 * less gives no templates.
 */
package photo.editor.core.puzzle.ui;

import java.util.ArrayList;
import java.util.List;

import photo.editor.core.puzzle.ui.grid.TemplateLayout;
import photo.editor.core.puzzle.ui.template.BitmapLoader;
import photo.editor.core.puzzle.ui.template.types.AdLoaderParams;

/**
 * The collage templates for a number of photos, the square-most grid first.
 */
public final class Sampler {
    private Sampler() {
    }

    public static List<BitmapLoader> pick(int count) {
        List<BitmapLoader> templates = new ArrayList<>();
        if (count <= 0) {
            return templates;
        }
        // For example, count 5 gives ceil(2.24) = 3 columns, so rows of 3 and 2.
        templates.add(new TemplateLayout(0, count, (int) Math.ceil(Math.sqrt(count))));
        if (count > 1) {
            // One row holding every photo; it is skipped for a single photo, where it would equal
            // the grid above.
            templates.add(new TemplateLayout(1, count, count));
        }
        templates.add(new AdLoaderParams(count));
        return templates;
    }
}
