package app.core.common.base.net;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Posts a JSON body to the server and hands the JSON reply to a parser. Blocking: call it off the
 * main thread. A network failure, an HTTP error status or a reply that is not JSON throws an
 * {@link IOException}.
 */
public final class RequestExecutor {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static volatile OkHttpClient client;

    private RequestExecutor() {
    }

    public static final <T> T execute(String url, Function1<? super JSONObject, Unit> bodyBuilder,
            Function1<Object, ? extends T> parser) throws IOException {
        JSONObject body = new JSONObject();
        bodyBuilder.invoke(body);
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        String text;
        try (Response response = getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            ResponseBody responseBody = response.body();
            text = responseBody != null ? responseBody.string() : "";
        }
        // the reply is handed to the parser whole (a JSONObject or a JSONArray)
        Object reply;
        try {
            reply = new JSONTokener(text).nextValue();
        } catch (JSONException e) {
            throw new IOException("reply from " + url + " is not JSON", e);
        }
        if (!(reply instanceof JSONObject) && !(reply instanceof JSONArray)) {
            throw new IOException("reply from " + url + " is not a JSON object or array");
        }
        return parser.invoke(reply);
    }

    private static OkHttpClient getClient() {
        OkHttpClient current = client;
        if (current == null) {
            synchronized (RequestExecutor.class) {
                current = client;
                if (current == null) {
                    current = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .build();
                    client = current;
                }
            }
        }
        return current;
    }
}
