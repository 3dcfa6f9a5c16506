/*
 * Lists the files of the works directory from GridSpacingDecoration.getWorksDir, one ItemInfo per
 * file by its path; subdirectories are skipped.
 */
package app.data.background.entry.source;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import app.data.background.entry.panel.ItemInfo;
import lib.media.core.base.layout.GridSpacingDecoration;

/**
 * The saved picture items: the user's works.
 */
public final class ItemSource {
    private ItemSource() {
    }

    public static ArrayList<ItemInfo> loadList(Context context) {
        ArrayList<ItemInfo> list = new ArrayList<>();
        File[] files = GridSpacingDecoration.getWorksDir(context).listFiles(File::isFile);
        // listFiles returns null when the directory is missing or cannot be read, and the list is
        // then empty.
        if (files != null) {
            for (File file : files) {
                list.add(new ItemInfo(file.getPath()));
            }
        }
        return list;
    }
}
