package photo.editor.app.common.edit;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.telsalix.cameraorpcts.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lib.core.app.AppContextHolder;

/**
 * The editor's data: the path of the image being edited, and the filter categories the home page offers.
 */
public class ItemCatalog extends ViewModel {
    private final MutableLiveData<String> imagePath = new MutableLiveData<>();
    private final List<Observer<String>> observers = new ArrayList<>();

    /** Edits the image at {@code path} (a material downloaded by the app when {@code material}). */
    public void loadImage(String path, boolean material) {
        imagePath.setValue(path);
    }

    public void observeImagePath(Function1<String, Unit> observer) {
        Observer<String> forward = observer::invoke;
        observers.add(forward);
        imagePath.observeForever(forward);
    }

    /** Copies the material at {@code uri} into the app's cache; the callback gets its path, or "" on failure. */
    public void downloadMaterial(String uri, int id, Function1<String, Unit> callback) {
        Context context = AppContextHolder.getContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = new File(context.getCacheDir(), "material_" + id);
            String path = "";
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri));
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                path = file.getAbsolutePath();
            } catch (IOException | RuntimeException ignored) {
            }
            String result = path;
            main.post(() -> callback.invoke(result));
        }).start();
    }

    /** The filter categories that the home page offers (the app's setting {@code R.array.home_filter_categories}). */
    public List<String> getHomeCategoryIds() {
        return Arrays.asList(AppContextHolder.getContext().getResources().getStringArray(R.array.home_filter_categories));
    }

    @Override
    protected void onCleared() {
        for (Observer<String> observer : observers) {
            imagePath.removeObserver(observer);
        }
    }
}
