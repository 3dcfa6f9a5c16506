package photo.editor.core.common;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Executors of the collage module.
 */
public final class AppExecutors {
    private static final ExecutorService IO = Executors.newCachedThreadPool();

    private AppExecutors() {
    }

    /** For disk and media queries. */
    public static Executor io() {
        return IO;
    }
}
