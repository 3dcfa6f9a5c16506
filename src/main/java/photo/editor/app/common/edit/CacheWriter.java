package photo.editor.app.common.edit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.telsalix.cameraorpcts.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import lib.core.app.AppContextHolder;
import lib.media.core.base.layout.GridSpacingDecoration;
import photo.editor.app.common.material.data.loader.model.FilterApi;
import photo.editor.app.common.material.data.loader.model.FilterItem;
import photo.editor.app.toast.ToastHelper;
import velvolor.EditCanvasView;

/**
 * The editor's presenter: shows the image in the edit canvas and the original beside it, applies a filter
 * (rendered by the filter server, off the main thread), shows the original while asked, and saves the edited
 * image into the works.
 */
public class CacheWriter {
    private final Handler main = new Handler(Looper.getMainLooper());
    private EditCanvasView canvasView;
    private ImageView originalView;
    private Callback callback;
    private Bitmap original;
    private Bitmap edited;

    /** What the presenter asks of its page. */
    public interface Callback {
        void onFinish();

        void onOpenPage(String action, String url);
    }

    public void setCanvasView(EditCanvasView canvasView) {
        this.canvasView = canvasView;
    }

    public void setOriginalView(ImageView originalView) {
        this.originalView = originalView;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Edits the image at {@code path}; a path that is no image leaves the default image. */
    public void setImagePath(String path) {
        Bitmap bitmap = TextUtils.isEmpty(path) || !new File(path).isFile() ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        original = bitmap;
        edited = bitmap;
        originalView.setImageBitmap(original);
        canvasView.setBitmap(edited);
    }

    /** True while no image of the user's is loaded. */
    public boolean isDefaultImage() {
        return original == null;
    }

    public void applyFilter(FilterItem filter) {
        Bitmap source = original;
        if (source == null) {
            return;
        }
        new Thread(() -> {
            Bitmap result = FilterApi.apply(source, filter);
            main.post(() -> {
                if (original == source && canvasView != null) {
                    edited = result;
                    canvasView.setBitmap(edited);
                }
            });
        }).start();
    }

    public void showOriginal(boolean show) {
        if (originalView != null && canvasView != null) {
            originalView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            canvasView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /** Saves the edited image into the works folder. */
    public void save() {
        if (edited == null) {
            return;
        }
        File dir = GridSpacingDecoration.getWorksDir(AppContextHolder.getContext());
        dir.mkdirs();
        File file = new File(dir, "EDIT_" + System.currentTimeMillis() + ".jpg");
        boolean saved;
        try (FileOutputStream out = new FileOutputStream(file)) {
            saved = edited.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            saved = false;
        }
        ToastHelper.show(AppContextHolder.getContext(),
                AppContextHolder.getContext().getString(saved ? R.string.edit_saved : R.string.edit_save_failed),
                Toast.LENGTH_SHORT);
        if (saved && callback != null) {
            callback.onFinish();
        }
    }

    public void release() {
        main.removeCallbacksAndMessages(null);
        canvasView = null;
        originalView = null;
    }
}
