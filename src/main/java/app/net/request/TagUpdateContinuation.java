/*
 * Receives the outcome of an enqueued call for one OkHttpTask and delivers it to that task's
 * listener on the main thread. Transport failures and bodies that cannot be read become error
 * -4113. Readable bodies are decoded with the response charset or the task default, optionally
 * passed through the builder's converter, and then given to onSuccess. When a reporter is set,
 * every outcome except a body-read error is also reported through AdSettings2.
 */
package app.net.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import common.core.base.util.StringDecoder;
import app.net.settings.AdSettings2;

/**
 * 文件描述：请求返回结果解析
 */

public class TagUpdateContinuation implements Callback {

    /**
     * Owning task; its builder supplies the listener, converter and URL, and its handler and retry
     * counter are shared with it.
     */
    public final OkHttpTask task;
    /**
     * Decoded body, kept in a field so the posted Runnable can still read it after onResponse
     * returns.
     */
    public String responseText;

    public TagUpdateContinuation(OkHttpTask okHttpTask) {
        task = okHttpTask;
        responseText = null;
    }

    //region okhttp3.Callback
    @Override
    public void onFailure(final Call call, final IOException e) {
        //error处理
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            // On the main thread the listener is called directly; otherwise the same error and
            // finish calls are posted to the main looper.
            if (task.builder.listener != null) {
                task.builder.listener.onError(-4113, e.getMessage());
                task.builder.listener.onFinish();
            }
        } else {
            // Lazily created and then reused by later callbacks of the same task.
            if (task.handler == null) {
                task.handler = new Handler(Looper.getMainLooper());
            }
            task.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (task.builder.listener != null) {
                        task.builder.listener.onError(-4113, e.getMessage());
                        task.builder.listener.onFinish();
                    }
                }
            });
        }

        //记录为题点
        if (AdSettings2.getReporter() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), task.builder.url);
            bundle.putString(StringDecoder.decode(""), e.getMessage());
            AdSettings2.getReporter().report(67244149, bundle);
        }
    }


    @Override
    public void onResponse(final Call call, final Response response) {
        // A response of any status resets the counter, so the next timeout on this task gets its
        // retry again.
        task.retryCount.set(0);
        final ResponseBody body = response.body();

        //获取返回值格式
        final MediaType mediaType = body.contentType();

        //设置默认的格式
        Charset c = OkHttpTask.getCharset(task);

        //获取实际的格式
        if (mediaType != null) {
            try {
                // Uses the content-type charset, falling back to the task default if none is
                // named; for example, "text/plain; charset=UTF-16" decodes as UTF-16, and an
                // exception keeps the default.
                c = mediaType.charset(OkHttpTask.getCharset(task));
            } catch (Exception ignored) {

            }
        }

        //编码
        try {
            // bytes() reads and closes the body; a read or charset error reaches the listener as
            // -4113 on the current thread and skips the report below.
            responseText = new String(body.bytes(), c.name());

        } catch (Exception e) {
            //返回错误
            task.builder.listener.onError(-4113, e.getMessage());
            task.builder.listener.onFinish();
            return;
        }

        //数据域转换
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            //主线程
            if (task.builder.listener != null) {
                try {
                    if (task.builder.converter == null) {
                        task.builder.listener.onSuccess(responseText);

                    } else {
                        // The converter turns the text into another value; a CallbackException
                        // becomes onError with its own code instead of onSuccess, and onFinish
                        // still follows.
                        task.builder.listener.onSuccess(task.builder.converter.convert(false, responseText));
                    }

                } catch (CallbackException e) {
                    task.builder.listener.onError(e.getCode(), e.getMessage());
                }

                task.builder.listener.onFinish();
            }
        } else {
            //非主线程需要改回主线程
            if (task.handler == null) {
                task.handler = new Handler(Looper.getMainLooper());
            }
            // Same delivery as the main-thread branch, posted to the main looper; responseText is
            // read when the Runnable runs.
            task.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (task.builder.listener != null) {
                        try {
                            if (task.builder.converter == null) {
                                task.builder.listener.onSuccess(responseText);
                            } else {
                                task.builder.listener.onSuccess(task.builder.converter.convert(false, responseText));
                            }
                        } catch (CallbackException e) {
                            task.builder.listener.onError(e.getCode(), e.getMessage());
                        }
                        task.builder.listener.onFinish();
                    }
                }
            });
        }

        //正常响应报文记录
        if (AdSettings2.getReporter() != null) {
            // The success report is sent once delivery has been scheduled, not after the listener
            // has run.
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), task.builder.url);
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            AdSettings2.getReporter().report(67244149, bundle);
        }

    }
    //endregion
}
