package app.net.request;

import app.net.request.api.RequestBuilder2;
import app.net.request.api.RequestConfig;

/**
 * An HTTP task: it hands out the builder of its request, and runs it.
 */
public abstract class BaseTask<T> implements RequestConfig {
    public abstract RequestBuilder2<T> newBuilder();
}
