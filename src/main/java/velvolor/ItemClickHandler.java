/*
 * Three-argument Kotlin callback that GridActivity gives to ProductAdapter as one shared instance.
 * invoke unpacks the arguments as a View, a position and a URL string and passes them to bindItem,
 * which null-checks the view and the URL.
 */
package velvolor;

import android.view.View;

import common.util.text.codec.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Item click handler for GridActivity.
 */
public final class ItemClickHandler extends Lambda implements Function3 {

    public static final ItemClickHandler INSTANCE = new ItemClickHandler();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The second argument must be a Number and is narrowed to int; arguments of other types
        // throw ClassCastException.
        bindItem((View) obj, ((Number) obj2).intValue(), (String) obj3);
        return Unit.INSTANCE;
    }

    public ItemClickHandler() {
        // Arity 3 matches the view, position and url arguments.
        super(3);
    }

    public final void bindItem(View view, int position, String url) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
    }
}
