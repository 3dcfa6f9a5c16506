package app.camera.core.ui.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.camera.core.ui.share.model.AlbumItem;
import velvolor.PickShareActivity;

/**
 * Shares images: to the app of a share target, or, without one, through the share sheet
 * ({@link PickShareActivity}). Files go out as content URIs of the app's file provider.
 */
public final class ShareHelper {
    private ShareHelper() {
    }

    public static void share(Context context, AlbumItem item, String pageId, Object extra, List<String> paths,
            boolean newTask) {
        Intent intent;
        if (item == null) {
            // The sheet's extra keys are hidden and equal: the file list goes alone, so that it is what survives.
            intent = new Intent(context, PickShareActivity.class)
                    .putStringArrayListExtra(PickShareActivity.EXTRA_APP_LIST, new ArrayList<>(paths));
        } else {
            intent = sendIntent(context, paths, null)
                    .setComponent(new ComponentName(item.getLabel(), item.getSubtitle()));
        }
        if (newTask || !(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** An ACTION_SEND (or, for several files, ACTION_SEND_MULTIPLE) of {@code paths}, or of {@code text} alone. */
    public static Intent sendIntent(Context context, List<String> paths, String text) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                if (!TextUtils.isEmpty(path)) {
                    uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                            new File(path)));
                }
            }
        }
        Intent intent = new Intent(uris.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        if (uris.isEmpty()) {
            intent.setType("text/plain");
        } else if (uris.size() == 1) {
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.setType("image/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        return intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
