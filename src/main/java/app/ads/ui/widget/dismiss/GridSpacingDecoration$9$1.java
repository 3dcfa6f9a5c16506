/*
 * A two-argument Kotlin function that takes an index and a text. It stores both on the decoration,
 * together with the touch handler captured at construction, and returns Unit.
 */
package app.ads.ui.widget.dismiss;

import app.ads.ui.widget.dismiss.gestures.MultiActionTouchHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GridSpacingDecoration$9$1 extends Lambda implements Function2 {
    public final GridSpacingDecoration decoration;
    public final MultiActionTouchHandler handler;

    public GridSpacingDecoration$9$1(final GridSpacingDecoration decoration,
                                      final MultiActionTouchHandler handler) {
        super(2);
        this.decoration = decoration;
        this.handler = handler;
    }

    @Override
    public Object invoke(final Object i, final Object text) {
        // The first argument must be a non-null Number and the second a String or null. Other
        // types throw ClassCastException here, and a null first argument fails on intValue.
        apply(((Number) i).intValue(), (String) text);
        return Unit.INSTANCE;
    }

    public final void apply(final int i, final String text) {
        GridSpacingDecoration.applyIndex(decoration, i);
        GridSpacingDecoration.applyText(decoration, text);
        GridSpacingDecoration.applyHandler(decoration, handler);
    }
}
