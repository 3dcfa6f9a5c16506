package app.task.dispatch;

/**
 * The job that the task queue registers with {@link app.task.dispatch.registry.TaskRegistry} when it starts.
 */
public final class Job {
}
