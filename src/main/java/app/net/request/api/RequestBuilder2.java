/*
 * Abstract fluent builder of a task's request: the public fields hold what the setters gather, and
 * build hands back the runnable RequestConfig.
 */
package app.net.request.api;

import java.util.List;

/**
 * Sets up a request of a task: address, method, body, listener, converter and filters.
 */
public abstract class RequestBuilder2<T> {
    public String url;
    public HttpListener listener;
    public int method;
    public T requestBody;
    public BaseActivity converter;
    public List<RequestFilter> filters;
    /**
     * The task this builder belongs to, fixed at construction; every other field stays null or
     * zero until its setter runs.
     */
    public final RequestConfig config;

    public RequestBuilder2(RequestConfig config) {
        this.config = config;
    }

    public abstract RequestBuilder2<T> url2(String url);

    public abstract RequestBuilder2<T> listener(HttpListener listener);

    public abstract RequestBuilder2<T> setConverter(BaseActivity converter);

    public abstract RequestBuilder2<T> method(int method);

    /**
     * Ends the chain; execute on the returned config runs the request.
     */
    public abstract RequestConfig build();

    public abstract RequestBuilder2<T> body(T body);

    public abstract RequestBuilder2<T> addFilter(RequestFilter filter);
}
