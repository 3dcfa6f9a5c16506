package app.net.request.api;

/**
 * Told, on the main thread, a request's start, its result or error, and its end.
 */
public interface HttpListener {
    void onStart();

    void onSuccess(Object result);

    void onError(int code, String message);

    void onFinish();
}
