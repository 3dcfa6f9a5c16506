package app.ads.dismiss;

import android.graphics.BitmapFactory;

import app.core.sdk.api.network.ResultList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Parser of a media list reply; items without a size of their own take the uploaded image's size.
 */
public final class DecodeOptions extends Lambda implements Function1 {
    public final BitmapFactory.Options options;

    public DecodeOptions(BitmapFactory.Options options) {
        super(1);
        this.options = options;
    }

    @Override
    public ResultList invoke(Object obj) {
        return ImageCompressor.access$parseImageList(ImageCompressor.INSTANCE, obj, options.outWidth,
                options.outHeight);
    }
}
