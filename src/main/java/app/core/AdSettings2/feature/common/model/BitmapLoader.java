package app.core.AdSettings2.feature.common.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * A collage template of the template strip with the photos it was shown with. The collage page's intent
 * cannot carry it (its extra keys are hidden and collide), so the strip leaves the chosen one here
 * ({@link #choose}) for the collage page to draw.
 */
public class BitmapLoader {
    private static BitmapLoader chosen;

    private final photo.editor.core.puzzle.ui.template.BitmapLoader layout;
    private final List<Bitmap> photos;

    public BitmapLoader(photo.editor.core.puzzle.ui.template.BitmapLoader layout, List<Bitmap> photos) {
        this.layout = layout;
        this.photos = new ArrayList<>(photos);
    }

    public static void choose(BitmapLoader template) {
        chosen = template;
    }

    /** The template chosen last in the strip, or null. */
    public static BitmapLoader getChosen() {
        return chosen;
    }

    /** The collage of the photos, {@code width} pixels wide. */
    public Bitmap render(int width) {
        return layout.render(photos, width);
    }
}
