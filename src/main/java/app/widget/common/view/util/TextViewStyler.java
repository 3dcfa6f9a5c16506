package app.widget.common.view.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Emphasis of a title: its text turns bold.
 */
public final class TextViewStyler {
    private TextViewStyler() {
    }

    public static void apply(Context context, TextView textView) {
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }
}
