package app.core.sdk.api.network;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The image server's transport: posts a JSON body, or a multipart body with the JSON and an image file,
 * and hands the JSON reply to a parser. Blocking: call it off the main thread.
 */
public final class ItemCatalog {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType JPEG = MediaType.get("image/jpeg");

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private ItemCatalog() {
    }

    /**
     * Posts the body that {@code body} fills; with {@code multipart} (by default, mask bit 64, when a file
     * is given) the file at {@code filePath} goes along as part "file" and the JSON as part "data".
     */
    public static Object request(String url, String filePath, Function1 body, AdapterBinder progress, Object dflt,
            Function1 parser, boolean multipart, int mask, Object marker) throws AppStringProvider {
        if ((mask & 64) != 0) {
            multipart = filePath != null && !filePath.isEmpty();
        }
        JSONObject json = new JSONObject();
        body.invoke(json);
        File file = filePath == null ? null : new File(filePath);
        RequestBody requestBody;
        if (multipart && file != null && file.isFile()) {
            requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("data", json.toString())
                    .addFormDataPart("file", file.getName(), RequestBody.create(JPEG, file))
                    .build();
        } else {
            requestBody = RequestBody.create(JSON, json.toString());
        }
        Request request = new Request.Builder().url(url).post(requestBody).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new AppStringProvider("HTTP " + response.code() + " from " + url, null);
            }
            ResponseBody responseBody = response.body();
            Object reply = new JSONTokener(responseBody != null ? responseBody.string() : "").nextValue();
            if (!(reply instanceof JSONObject) && !(reply instanceof JSONArray)) {
                throw new AppStringProvider("reply from " + url + " is not JSON", null);
            }
            return parser.invoke(reply);
        } catch (IOException | JSONException | IllegalArgumentException e) {
            throw new AppStringProvider("image server unavailable: " + url, e);
        }
    }

    /** Posts the JSON body and parses the reply into a list. */
    public static ResultList query(String url, Function1 body, Function1 parser) throws AppStringProvider {
        return (ResultList) request(url, "", body, null, null, parser, false, 16, null);
    }
}
