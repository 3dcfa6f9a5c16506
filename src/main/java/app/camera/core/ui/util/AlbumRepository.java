package app.camera.core.ui.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;

import app.camera.core.ui.share.model.AlbumItem;
import lib.core.app.AppContextHolder;

/**
 * The share targets of the result page: the apps on the device that take an image by ACTION_SEND.
 */
public final class AlbumRepository {
    private static final AlbumRepository INSTANCE = new AlbumRepository();

    private AlbumRepository() {
    }

    public static AlbumRepository getInstance() {
        return INSTANCE;
    }

    public ArrayList<AlbumItem> getItems() {
        PackageManager pm = AppContextHolder.getContext().getPackageManager();
        ArrayList<AlbumItem> items = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_SEND).setType("image/*"), 0)) {
            items.add(new AlbumItem(String.valueOf(info.loadLabel(pm)), info.activityInfo.packageName,
                    info.activityInfo.name));
        }
        return items;
    }
}
