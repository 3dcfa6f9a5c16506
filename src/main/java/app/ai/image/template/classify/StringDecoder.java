package app.ai.image.template.classify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.ai.image.template.VideoInfo;
import velvolor.CategoryActivity;

public final class StringDecoder {

    public static final void start(Context context, VideoInfo info) {
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra(common.core.base.util.StringDecoder.decode(""), info);
        // a context that is not an activity needs a new task to start one
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
