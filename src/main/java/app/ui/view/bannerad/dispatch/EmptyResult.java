/*
 * Callbacks between a media picker and its host, covering loaded media, photo choice, folder
 * lookup, preview changes, removals and confirmation.
 */
package app.ui.view.bannerad.dispatch;

import android.graphics.Bitmap;

import java.util.List;

import app.ads.dismiss.MediaItem2;
import app.ui.view.bannerad.ImageFolder;

public interface EmptyResult
{
    void onMediaLoaded(List<MediaItem2> allMedia);

    void onPhotoSelected(Bitmap bitmap, String callback, int limit);

    void onFolderClick();

    List<String> getSelectedPaths();

    ImageFolder findFolder(String id);

    void onPreviewChanged(String path, boolean first, boolean last);

    void onPathRemoved(String path);

    void onConfirm();
}
