package app.task.dispatch;

/**
 * Holder of the task type that {@link ItemCatalog} runs.
 */
public final class Task2 {
    private Task2() {
    }

    /** Work run on one of the task queue's threads. */
    public interface Task {
        void start();
    }
}
