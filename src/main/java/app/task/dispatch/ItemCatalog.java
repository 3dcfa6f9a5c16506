/*
 * Sends tasks to a shared thread pool, wrapping each in a Runnable that starts the task, and
 * removes waiting wrappers by the task they hold. One catalog is built when the AdSettings2 holder
 * class is first loaded, which also registers a Job with TaskRegistry. The public add and remove
 * methods are synchronized on the catalog.
 */
package app.task.dispatch;

import common.core.base.util.StringDecoder;
import app.task.dispatch.registry.TaskRegistry;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

public class ItemCatalog {
    public final ActionHandler handler;

    public ItemCatalog() {
        this.handler = new ActionHandler();
    }

    public static ItemCatalog getInstance() {
        return AdSettings2.getInstance();
    }

    public synchronized void add(Task2.Task task) {
        this.handler.execute(task);
    }

    public synchronized void remove(Task2.Task task) {
        this.handler.remove(task);
    }

    public static class ActionHandler {
        public ThreadPoolExecutor executor;
        public LinkedBlockingQueue<Runnable> queue;

        public void execute(Task2.Task task) {
            executor.execute(new AdLoaderParams(task));
        }

        public void remove(Task2.Task task) {
            // Each entry's equals is called with the bare task, so an AdLoaderParams entry matches
            // when it wraps that exact object by reference; an equal but distinct task object is
            // not removed.
            this.queue.removeIf(queued -> queued.equals(task));
        }

        public ActionHandler() {
            init();
        }

        /**
         * Being final, init cannot be overridden, so the constructor's call always runs this
         * version.
         */
        public final void init() {
            this.queue = new LinkedBlockingQueue<>();
            this.executor = app.task.dispatch.executors.ExecutorFactory.create(
                    3,
                    this.queue,
                    StringDecoder.decode("")
            );
        }
    }

    public static class AdLoaderParams implements Runnable {
        public boolean cancelled;
        public final Task2.Task task;

        // Also treats the wrapped task itself as equal to this wrapper.
        @Override
        public boolean equals(Object o) {
            return super.equals(o) || o == task;
        }

        public AdLoaderParams(Task2.Task task) {
            this.task = task;
            this.cancelled = false;
        }

        @Override
        public void run() {
            // A wrapper whose flag is set returns without starting its task.
            if (this.cancelled) {
                return;
            }

            this.task.start();
        }
    }

    // Lazily initialised singleton holder; also registers a Job on first use.
    public static class AdSettings2 {
        public static final ItemCatalog instance;

        static {
            instance = new ItemCatalog();
            TaskRegistry.getInstance().add(new Job());
        }

        public static ItemCatalog getInstance() {
            return instance;
        }
    }
}
