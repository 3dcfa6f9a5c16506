/*
 * Holds one process-wide cached thread pool, which starts threads as tasks arrive and reuses idle
 * ones. getExecutor exposes the pool only as an Executor.
 */
package app.core.AdSettings2.support;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background executor of the collage feature.
 */
public final class TaskExecutors {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private TaskExecutors() {
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
