/*
 * Builds intents that open TemplateActivity in three ways. start records the chosen category in
 * the TemplateManager singleton and sets the page id on TemplateActivity's companion before
 * launching. It then passes its two integers under KEY_FIRST and KEY_SECOND. The other two
 * launchers only add their string arguments and, in one case, an integer. Each launcher adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android needs a new task to
 * start an activity from a non-activity context.
 */
package app.ai.image.core.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import common.core.base.util.StringDecoder;
import velvolor.TemplateActivity;

public final class DialogHost {
    public static final int REQUEST_CODE = -12581;

    public static final String getKey() {
        return KEY_FIRST;
    }

    public static final String KEY_FIRST = StringDecoder.decode("");
    public static final String KEY_SECOND = StringDecoder.decode("");

    public DialogHost() {
    }

    // Bit 8 of the mask falls back to 0 for secondValue, bit 16 to an empty pageId.
    public static void start$default(Context context, BaseActivity dialogState, int dialog, int secondValue, String pageId, int mask, Object marker) {
        start(context, dialogState, dialog, (mask & 8) != 0 ? 0 : secondValue, (mask & 16) != 0 ? "" : pageId);
    }

    public static final int getRequestCode() {
        return REQUEST_CODE;
    }

    public static final void start(Context context, BaseActivity activity, int dialog, int secondValue, String pageId) {
        // The category travels through the singleton, not the intent, so it has to be set before
        // startActivity; BaseActivity is Serializable, but it is not put in the extras.
        TemplateManager.Companion.getInstance().setCategory(activity);
        Intent intent = new Intent(context, TemplateActivity.class);
        intent.putExtra(StringDecoder.decode(""), "");
        intent.putExtra(StringDecoder.decode(""), "");
        intent.putExtra(StringDecoder.decode(""), -1);
        intent.putExtra(StringDecoder.decode(""), "");
        // The page id lives in static state on TemplateActivity rather than in the intent, so each
        // later call to start replaces it.
        TemplateActivity.Companion.setPageId(pageId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_FIRST, dialog);
        intent.putExtra(KEY_SECOND, secondValue);
        context.startActivity(intent);
    }

    public static final void startSimple(Context context, String disclaimerKey, String style) {
        Intent intent = new Intent(context, TemplateActivity.class);
        intent.putExtra(StringDecoder.decode(""), disclaimerKey);
        intent.putExtra(StringDecoder.decode(""), style);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static final void startWithExtras(Context context, String disclaimerKey, String style, int cacheGroupId) {
        Intent intent = new Intent(context, TemplateActivity.class);
        intent.putExtra(StringDecoder.decode(""), disclaimerKey);
        intent.putExtra(StringDecoder.decode(""), style);
        intent.putExtra(StringDecoder.decode(""), cacheGroupId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
