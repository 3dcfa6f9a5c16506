package app.ai.image.template;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import app.ai.image.core.template.BaseActivity;
import app.ai.image.core.template.CacheWriter;
import app.ai.image.core.template.EffectSticker;
import app.ai.image.core.template.JsonPutter;
import app.core.common.base.net.RequestExecutor;
import common.core.base.util.StringDecoder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Client of the AI template server: the template categories (each category's templates shuffled by
 * their sort value), the generation task of an uploaded photo, the task's result and the remaining
 * quota that the task's reply carries. Blocking: call it off the main thread. The server's base URL
 * is the system property {@code app.ai.base}.
 */
public final class ActionHandler {
    public static final String PROPERTY = "app.ai.base";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8090/";

    private static final Lazy<ActionHandler> instance = LazyKt.lazy(ObjectFactory.INSTANCE);

    private final Gson gson = new Gson();
    private volatile CacheWriter quota;

    public static ActionHandler getInstance() {
        return instance.getValue();
    }

    public static String getBaseUrl() {
        return System.getProperty(PROPERTY, DEFAULT_BASE_URL);
    }

    /** The categories with their templates, each list shuffled around its sort order. */
    public ArrayList<BaseActivity> loadCategories() throws IOException {
        ArrayList<BaseActivity> categories = RequestExecutor.execute(getBaseUrl() + StringDecoder.decode(""),
                NoOpJsonWriter.INSTANCE, reply -> gson.<ArrayList<BaseActivity>>fromJson(reply.toString(),
                        new TypeToken<ArrayList<BaseActivity>>() { }.getType()));
        if (categories == null) {
            return new ArrayList<>();
        }
        for (BaseActivity category : categories) {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        new ShuffleSortContinuation(category.getVideoTemplateVos(), null));
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        return categories;
    }

    /** Starts the generation of the uploaded photo; the reply also tells the remaining quota. */
    public EffectSticker createTask(String imageUrl) throws IOException {
        return RequestExecutor.execute(getBaseUrl() + StringDecoder.decode(""), new JsonPutter(imageUrl),
                new ItemMapper(this));
    }

    /** The task's state and, once done, its result. */
    public VideoInfo queryResult(String taskId) throws IOException {
        return RequestExecutor.execute(getBaseUrl() + StringDecoder.decode(""), new JsonStringPutter(taskId),
                new PageLookupFunction(this));
    }

    /** The quota of the last created task, or null. */
    public CacheWriter getQuota() {
        return quota;
    }

    public static EffectSticker toSticker(ActionHandler handler, Object reply) {
        handler.quota = handler.gson.fromJson(reply.toString(), CacheWriter.class);
        return handler.gson.fromJson(reply.toString(), EffectSticker.class);
    }

    public static VideoInfo instance(ActionHandler handler, Object reply) {
        return handler.gson.fromJson(((JSONObject) reply).toString(), VideoInfo.class);
    }
}
