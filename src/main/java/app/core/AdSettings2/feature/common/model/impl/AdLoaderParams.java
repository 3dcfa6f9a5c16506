package app.core.AdSettings2.feature.common.model.impl;

import android.graphics.Bitmap;

import java.util.List;

import app.core.AdSettings2.feature.common.model.BitmapLoader;

/**
 * A stitch template of the template strip: the photos one below the other.
 */
public final class AdLoaderParams extends BitmapLoader {

    public AdLoaderParams(photo.editor.core.puzzle.ui.template.BitmapLoader layout, List<Bitmap> photos) {
        super(layout, photos);
    }
}
