/*
 * Sends one HTTP request described by a builder through a per-task OkHttp client, and hands the
 * asynchronous result to TagUpdateContinuation. newBuilder must be called before execute, since
 * execute, the interceptor and the callback all read the builder field it sets. An interceptor
 * runs the builder's request filters before the call and their response hooks after it, and
 * retries on a socket timeout using the shared retryCount. When no network is available, execute
 * reports the failure and returns an error at once; otherwise it enqueues the call and records it
 * in a static map keyed by URL path.
 */
package app.net.request;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import common.core.base.util.StringDecoder;
import lib.core.app.network.NetworkUtils;
import app.net.settings.AdSettings2;
import app.net.request.api.BaseActivity;
import app.net.request.api.HttpListener;
import app.net.request.api.RequestBuilder2;
import app.net.request.api.RequestConfig;
import app.net.request.api.RequestFilter;

/**
 * 文件描述：http请求
 */

public class OkHttpTask extends BaseTask<RequestBody> {
    /**
     * Shared with the interceptor and TagUpdateContinuation: the timeout retry loop counts up from
     * it and any response resets it to 0, so only the first timeout after a reset gets the in-loop
     * retry.
     */
    public AtomicInteger retryCount;//记录请求次数
    public Context context;
    /**
     * Set by newBuilder; execute, the interceptor and the callback all dereference it, so it must
     * be assigned before execute runs.
     */
    public RequestBuilder2<RequestBody> builder;//请求参数设置对象
    public OkHttpClient client; //okhttp对象
    /**
     * Default charset for decoding response bodies, used when the response media type names none;
     * the callback reads it through getCharset.
     */
    public final Charset charset;

    /**
     * Static map from URL path to the most recently enqueued call for that path; a later request
     * with the same path replaces the entry, and the weak reference lets a finished call be
     * collected.
     */
    public static HashMap<String, WeakReference<Call>> activeCalls;
    /**
     * Created lazily by the callback to post listener calls onto the main looper.
     */
    public Handler handler;


    static {
        StringDecoder.decode("");
    }

    /**
     * Double-checked lazy creation of the call map; the inner check stops two threads that both
     * saw null from each creating a map.
     */
    public static void ensureCallCache() {
        if (activeCalls == null) {
            synchronized (OkHttpTask.class) {
                if (activeCalls == null) {
                    activeCalls = new HashMap<>();
                }
            }
        }
    }

    public static Charset getCharset(OkHttpTask task) {
        return task.charset;
    }

    /**
     * Fluent builder whose setters fill fields inherited from RequestBuilder2; the interface
     * overrides route the generic method names to the typed setters.
     */
    public static class TaskBuilder extends RequestBuilder2 {

        public TaskBuilder(RequestConfig config) {
            super(config);

        }

        public TaskBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public TaskBuilder setListener(HttpListener listener) {
            this.listener = listener;
            return this;
        }

        public TaskBuilder setMethod(int method) {
            this.method = method;
            return this;
        }

        public TaskBuilder setBody(RequestBody body) {
            this.requestBody = body;
            return this;
        }

        @Override
        public RequestBuilder2 url2(String url) {
            return setUrl(url);
        }

        @Override
        public RequestBuilder2 listener(HttpListener listener) {
            return setListener(listener);
        }

        @Override
        public RequestBuilder2 setConverter(BaseActivity converter) {
            this.converter = converter;
            return this;
        }

        @Override
        public RequestBuilder2 method(int method) {
            return setMethod(method);
        }

        @Override
        public RequestConfig build() {
            // Returns the config passed to the constructor, which in newBuilder is the owning task
            // itself, rather than constructing anything new.
            return config;
        }

        @Override
        public RequestBuilder2 body(Object body) {
            // The cast makes a non-RequestBody argument throw ClassCastException here.
            return setBody((RequestBody) body);
        }

        @Override
        public RequestBuilder2 addFilter(RequestFilter filter) {
            // A null filter is ignored, and the list is created on the first add.
            if (filter == null) {
                return this;
            }

            filters = filters == null ? new ArrayList<RequestFilter>() : filters;
            filters.add(filter);
            return this;
        }
    }


    /**
     * 构造函数
     */
    public OkHttpTask(Context context) {
        //设置Application的context
        this.charset = Charset.forName(StringDecoder.decode(""));
        retryCount = new AtomicInteger(0);
        // Keeps only the application context so a pending request does not hold an Activity alive.
        this.context = context.getApplicationContext();
        // Timeouts are 10s to connect and 30s each for read and write; DnsResolver performs the
        // name lookups.
        client = new OkHttpClient.Builder()
                // 读取超时时间
                .readTimeout(30, TimeUnit.SECONDS)
                // 写入超时时间
                .writeTimeout(30, TimeUnit.SECONDS)
                // 连接时间
                .connectTimeout(10, TimeUnit.SECONDS)
                //失败重连机制
                .retryOnConnectionFailure(true)
                .dns(new DnsResolver())
                // 添加拦截器，实现Request filter
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();

                        // Without a builder or filters the request passes through untouched.
                        if (builder != null && builder.filters != null) {
                            try {
                                //前处理
                                for (RequestFilter filter : builder.filters) {
                                    // Each filter may replace the request and a null result keeps
                                    // the previous one, so rewrites chain in list order.
                                    Request newer = (Request) filter.applyRequest(request);
                                    request = newer != null ? newer : request;
                                }

                                Response response = chain.proceed(request);

                                //后处理
                                for (RequestFilter filter : builder.filters) {
                                    filter.applyResponse(response);
                                }

                                // Clearing after the response hooks limits the filters to one
                                // request; a later execute on the same builder starts with no
                                // filters.
                                builder.filters.clear();
                                return response;

                            } catch (SocketTimeoutException e) {
                                //超时重试
                                while (retryCount.getAndAdd(1) < 1) {

                                    // The loop body runs only if retryCount was 0 before the
                                    // increment. For example, at 0 it retries once; if that also
                                    // times out, the next check sees 1, the loop exits with the
                                    // count at 2, and the final proceed after the loop runs.
                                    try {
                                        Response response = chain.proceed(request);
                                        //后处理
                                        for (RequestFilter filter : builder.filters) {
                                            filter.applyResponse(response);
                                        }

                                        builder.filters.clear();
                                        return response;

                                    } catch (SocketTimeoutException e2) {
                                        //超时重试 do nothing
                                    } catch (Exception e3) {
                                        // Any other failure during the retry proceeds again
                                        // without running the response hooks.
                                        return chain.proceed(request);
                                    }
                                }

                                // Reached when the retry loop is skipped or exhausted; this
                                // attempt's response bypasses the response hooks and leaves the
                                // filters in place.
                                return chain.proceed(request);

                            } catch (Exception e) {
                                // Non-timeout errors from a filter or the first proceed fall back
                                // to a plain proceed with the request as last rewritten.
                                return chain.proceed(request);
                            }

                        }

                        return chain.proceed(request);
                    }
                })
                //处理证书
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        // Delegates to the platform default verifier, so hostname checks match
                        // those of HttpsURLConnection.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                    }
                })
                .build();
    }


    /**
     * 执行具体的请求操作
     *
     */
    @Override
    public void execute() {

        //判断网络是否可用
        if (!NetworkUtils.isNetworkAvailable(context)) {
            //记录无网络为题点
            if (AdSettings2.getReporter() != null) {
                // Offline path: nothing is sent, and the report carries the target URL.
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), builder.url);
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                AdSettings2.getReporter().report(67244149, bundle);
            }


            //执行拦截器
            for (RequestFilter filter : builder.filters) {
                try {
                    // Filters still get their post-processing, with a null response; exceptions
                    // are swallowed so one filter cannot stop the rest.
                    filter.applyResponse(null);
                } catch (Exception ignored) {
                }
            }
            builder.filters.clear();

            //返回错误
            if (builder.listener != null) {
                // The listener gets -4114 followed by onFinish; onStart is not called on this
                // path.
                builder.listener.onError(-4114, StringDecoder.decode(""));
                builder.listener.onFinish();
            }
            return;
        }

        Request.Builder request = new Request.Builder().url(builder.url);

        // Method 34 sends GET and 17 sends POST with the builder's body; any other value leaves
        // OkHttp's default, GET.
        switch (builder.method) {
            case 34:
                request.get();
                break;

            case 17:
                request.post(builder.requestBody);
                break;

        }

        // onStart fires on the calling thread before the call is enqueued.
        if (builder.listener != null) {
            builder.listener.onStart();
        }
        Call call = client.newCall(request.build());
        // enqueue runs the call on OkHttp's dispatcher threads and delivers the outcome to
        // TagUpdateContinuation.
        call.enqueue(new TagUpdateContinuation(this));

        ensureCallCache();

        // Only the path is used as the key, so URLs that differ only in host or query share one
        // entry.
        Uri uri = Uri.parse(builder.url);
        if (uri.getPath() != null) {
            OkHttpTask.activeCalls.put(uri.getPath(),new WeakReference<Call>(call));
        }

    }


    @Override
    public RequestBuilder2<RequestBody> newBuilder() {
        // Passes this task as the RequestConfig, so the builder's build() returns this task.
        builder = new TaskBuilder(this);
        return builder;
    }

}
