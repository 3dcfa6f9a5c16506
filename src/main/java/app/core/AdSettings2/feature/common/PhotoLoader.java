/*
 * Converts the collage module's photo list into this package's DbMigration values, keeping their
 * order.
 */
package app.core.AdSettings2.feature.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's photos, newest first, through the collage module's MediaStore loader.
 */
public final class PhotoLoader {
    private PhotoLoader() {
    }

    /**
     * Returns a new list on every call, copying the path, bucket id and bucket name from each
     * loaded photo.
     */
    public static List<DbMigration> getActivityRef(Activity activity) {
        List<DbMigration> photos = new ArrayList<>();
        for (photo.editor.core.puzzle.ui.DbMigration photo : photo.editor.core.puzzle.ui.PhotoLoader.load(activity)) {
            photos.add(new DbMigration(photo.getPath(), photo.getBucketId(), photo.getBucketName()));
        }
        return photos;
    }
}
