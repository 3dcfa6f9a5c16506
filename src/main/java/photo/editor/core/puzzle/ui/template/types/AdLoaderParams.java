package photo.editor.core.puzzle.ui.template.types;

import photo.editor.core.puzzle.ui.page.BasePage;

/**
 * The stitch template type: the photos stitched into one long picture.
 */
public final class AdLoaderParams extends BasePage {

    public AdLoaderParams(int count) {
        super(0, count);
    }
}
