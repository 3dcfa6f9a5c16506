/*
 * Keeps one process-wide list of registered jobs; add appends each job as given, so a job added
 * twice appears twice.
 */
package app.task.dispatch.registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.task.dispatch.Job;

/**
 * The jobs registered in this process.
 */
public final class TaskRegistry {
    private static final TaskRegistry INSTANCE = new TaskRegistry();

    /**
     * A copy-on-write list, so add needs no outside lock when called from several threads.
     */
    private final List<Job> jobs = new CopyOnWriteArrayList<>();

    private TaskRegistry() {
    }

    public static TaskRegistry getInstance() {
        return INSTANCE;
    }

    public void add(Job job) {
        jobs.add(job);
    }
}
