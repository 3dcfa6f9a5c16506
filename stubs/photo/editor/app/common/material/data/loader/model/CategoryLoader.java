// Stand-in for the material server's category and filter lists: answered on the device from the data file
// categories.json that ships beside it, off the main thread; no network answers NO_NETWORK.
package photo.editor.app.common.material.data.loader.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import lib.core.app.network.NetworkUtils;
import photo.editor.app.common.material.data.bean.CategoryBean;
import photo.editor.app.common.material.data.loader.callback.LoadCallback;
import photo.editor.app.common.material.data.state.LoadError;

public final class CategoryLoader {
    public static final Companion Companion = new Companion();

    private CategoryLoader() {
    }

    public static final class Companion {
        private final Handler main = new Handler(Looper.getMainLooper());

        /** The categories of material {@code type}. */
        public void load(Context context, int type, LoadCallback callback) {
            answer(context, callback, categories -> {
                List<CategoryBean> list = new ArrayList<>();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject category = categories.getJSONObject(i);
                    if (category.getInt("type") == type) {
                        list.add(new CategoryBean(category.getString("id"), category.getString("name")));
                    }
                }
                return list;
            });
        }

        /** The filters of category {@code categoryId}. */
        public void loadFilters(Context context, String categoryId, LoadCallback callback) {
            answer(context, callback, categories -> {
                List<FilterItem> list = new ArrayList<>();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject category = categories.getJSONObject(i);
                    if (category.getString("id").equals(categoryId)) {
                        JSONArray filters = category.getJSONArray("filters");
                        for (int j = 0; j < filters.length(); j++) {
                            JSONObject filter = filters.getJSONObject(j);
                            list.add(new FilterItem(filter.getString("id"), filter.getString("name"),
                                    filter.getString("effect"), (float) filter.getDouble("amount")));
                        }
                    }
                }
                return list;
            });
        }

        private interface Query {
            List<?> select(JSONArray categories) throws JSONException;
        }

        private void answer(Context context, LoadCallback callback, Query query) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                main.post(() -> callback.onError(LoadError.NO_NETWORK));
                return;
            }
            new Thread(() -> {
                try (InputStream in = CategoryLoader.class.getResourceAsStream("categories.json")) {
                    if (in == null) {
                        throw new IOException("categories.json is missing");
                    }
                    ByteArrayOutputStream data = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        data.write(buffer, 0, n);
                    }
                    JSONObject root = new JSONObject(new String(data.toByteArray(), StandardCharsets.UTF_8));
                    List<?> list = query.select(root.getJSONArray("categories"));
                    main.post(() -> {
                        if (list.isEmpty()) {
                            callback.onError(LoadError.EMPTY);
                        } else {
                            callback.onSuccess(list, false);
                        }
                    });
                } catch (JSONException e) {
                    main.post(() -> callback.onError(LoadError.PARSE_ERROR));
                } catch (IOException e) {
                    main.post(() -> callback.onError(LoadError.REQUEST_FAILED));
                }
            }).start();
        }
    }
}
