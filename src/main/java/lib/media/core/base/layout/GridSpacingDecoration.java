/*
 * Lists the image files in the app's external pictures folder, where the editor saves its works,
 * as absolute paths sorted newest first.
 */
package lib.media.core.base.layout;

import android.content.Context;
import android.os.Environment;

import com.photo.edit.free.CameraApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** The user's works: the images saved in the app's pictures folder, newest first. */
public final class GridSpacingDecoration {
    public static final GridSpacingDecoration INSTANCE = new GridSpacingDecoration();

    private GridSpacingDecoration() {
    }

    public static File getWorksDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    public List<String> getItems() {
        List<String> items = new ArrayList<>();
        // The filter keeps plain files only. listFiles returns null when the folder is missing or
        // unreadable, and then the list stays empty.
        File[] files = getWorksDir(CameraApp.getGlobalContext()).listFiles(File::isFile);
        if (files == null) {
            return items;
        }
        // Sorts by last-modified time, descending. For example, files stamped 100 and 200 come out
        // as 200 first.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        for (File file : files) {
            items.add(file.getAbsolutePath());
        }
        return items;
    }
}
