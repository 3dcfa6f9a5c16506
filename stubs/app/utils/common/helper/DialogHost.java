// Stand-in forward: utilcodex's SpanUtils (with, append, setForegroundColor, setFontSize, create) under the
// names the code uses.
package app.utils.common.helper;

import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;

public final class DialogHost {
    private final SpanUtils span;

    private DialogHost(SpanUtils span) {
        this.span = span;
    }

    public static DialogHost of(TextView view) {
        return new DialogHost(SpanUtils.with(view));
    }

    public DialogHost setMessage(CharSequence text) {
        span.append(text);
        return this;
    }

    public DialogHost setTextColor(int color) {
        span.setForegroundColor(color);
        return this;
    }

    public DialogHost setTextSize(int size, boolean isDp) {
        span.setFontSize(size, isDp);
        return this;
    }

    public void show() {
        span.create();
    }
}
