package app.net.request.api;

/**
 * A request ready to run.
 */
public interface RequestConfig {
    void execute();
}
