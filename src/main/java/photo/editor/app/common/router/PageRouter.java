package photo.editor.app.common.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import photo.picker.core.impl.route.RouteExtra;

/**
 * Opens an app page by its class name, handing on the page's JSON data and where the request came from.
 */
public final class PageRouter {
    public static final String EXTRA_JSON = "json";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_TYPE = "type";

    private PageRouter() {
    }

    public static void open(Activity activity, String page, String json, RouteExtra extra, Object data, int requestCode,
            boolean newPage, int mask, Object marker) {
        Intent intent = new Intent().setClassName(activity, page).putExtra(EXTRA_JSON, json);
        if (extra != null) {
            intent.putExtra(EXTRA_SOURCE, extra.source).putExtra(EXTRA_TYPE, extra.type);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
