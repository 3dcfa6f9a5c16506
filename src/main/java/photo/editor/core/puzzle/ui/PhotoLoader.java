/*
 * Queries MediaStore's external images on the calling thread and turns each row into a DbMigration
 * of file path and album, ordered by date added with the newest first. A null cursor gives an
 * empty list.
 */
package photo.editor.core.puzzle.ui;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's photos from MediaStore, newest first.
 */
public final class PhotoLoader {
    private PhotoLoader() {
    }

    public static List<DbMigration> load(Context context) {
        List<DbMigration> photos = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // try-with-resources closes the cursor on every path, including the early return below.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return photos;
            }
            // DATA is required, so a missing column throws; the bucket columns are optional, and
            // their index is -1 when absent.
            int path = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int bucketId = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int bucketName = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                // A missing bucket id column gives 0 and a missing name column gives null, so one
                // absent column does not drop the row.
                photos.add(new DbMigration(cursor.getString(path), bucketId < 0 ? 0L : cursor.getLong(bucketId),
                        bucketName < 0 ? null : cursor.getString(bucketName)));
            }
        }
        return photos;
    }
}
