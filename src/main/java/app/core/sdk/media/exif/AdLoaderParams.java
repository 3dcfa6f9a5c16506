package app.core.sdk.media.exif;

import android.media.ExifInterface;

/**
 * The rotation that a photo's EXIF orientation asks for.
 */
public final class AdLoaderParams {
    private AdLoaderParams() {
    }

    /** 90, 180 or 270 degrees by the file's EXIF orientation; 0 when it has none or cannot be read. */
    public static int getRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
