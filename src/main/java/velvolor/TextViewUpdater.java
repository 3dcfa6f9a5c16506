/*
 * A two-argument function, shared as INSTANCE, that casts its arguments to a Context and a
 * TextView, styles the view with TextViewStyler and returns Unit.
 */
package velvolor;

import android.content.Context;
import android.widget.TextView;

import app.widget.common.view.util.TextViewStyler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TextViewUpdater extends Lambda implements Function2 {
    public static final TextViewUpdater INSTANCE = new TextViewUpdater();

    public TextViewUpdater() {
        super(2);
    }

    @Override
    public Object invoke(Object context, Object textView) {
        // Arguments of other types throw ClassCastException here, outside the try below.
        applyToView((Context) context, (TextView) textView);
        return Unit.INSTANCE;
    }

    public final void applyToView(Context context, TextView textView) {
        // Any Exception from the styler is swallowed, so the caller sees normal completion even
        // when styling fails.
        try {
            TextViewStyler.apply(context, textView);
        } catch (Exception e) {
            // styling failures are ignored
        }
    }
}
