package app.ui.view.util;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import app.ui.view.cache.SharePresenter.view.BitmapLoader;
import app.ui.view.cache.SharePresenter.view.ImageParams;

/**
 * The ad pages' image source: reads the image that a key names (a file path) with its decode parameters.
 */
public final class AdLoaderParams {
    private static final AdLoaderParams INSTANCE = new AdLoaderParams();

    private AdLoaderParams() {
    }

    public static AdLoaderParams adType() {
        return INSTANCE;
    }

    /** The image of {@code key}, read when the future is asked; null when the key names no file. */
    public Future<BitmapLoader> load(String key) {
        if (key == null || !new File(key).isFile()) {
            return null;
        }
        FutureTask<BitmapLoader> task = new FutureTask<>((Callable<BitmapLoader>) () -> {
            byte[] bytes = Files.readAllBytes(new File(key).toPath());
            return new BitmapLoader(bytes, new ImageParams(bytes.length > ImageParams.LARGE_BYTES));
        });
        task.run();
        return task;
    }
}
