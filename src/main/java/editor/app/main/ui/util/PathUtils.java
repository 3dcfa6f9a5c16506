package editor.app.main.ui.util;

import java.io.File;

import lib.core.app.AppContextHolder;

/**
 * Paths of the editor's materials.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /** The path of {@code name} in the folder of the downloaded materials. */
    public static String resolve(String name) {
        return new File(new File(AppContextHolder.getContext().getFilesDir(), "materials"), name).getPath();
    }
}
