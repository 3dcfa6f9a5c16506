package app.task.dispatch.executors;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Makes fixed-size thread pools over a given work queue.
 */
public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    /** A pool of {@code threads} threads, named {@code name}, that takes its work from {@code queue}. */
    public static ThreadPoolExecutor create(int threads, LinkedBlockingQueue<Runnable> queue, String name) {
        return new ThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS, queue,
                runnable -> new Thread(runnable, name));
    }
}
