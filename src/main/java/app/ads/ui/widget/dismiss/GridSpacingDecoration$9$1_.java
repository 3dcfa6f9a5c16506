/*
 * A one-argument Kotlin function that forwards a text to the decoration's dispatchAction, along
 * with the touch handler captured at construction. It returns Unit.
 */
package app.ads.ui.widget.dismiss;

import app.ads.ui.widget.dismiss.gestures.MultiActionTouchHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GridSpacingDecoration$9$1_ extends Lambda implements Function1 {
    public final GridSpacingDecoration decoration;
    public final MultiActionTouchHandler handler;

    public GridSpacingDecoration$9$1_(final GridSpacingDecoration decoration,
                                       final MultiActionTouchHandler handler) {
        super(1);
        this.decoration = decoration;
        this.handler = handler;
    }

    @Override
    public Object invoke(final Object text) {
        // The argument is cast to String: any other type throws ClassCastException, while null
        // passes through unchanged to apply and on to dispatchAction.
        apply((String) text);
        return Unit.INSTANCE;
    }

    public final void apply(final String text) {
        GridSpacingDecoration.dispatchAction(decoration, handler, text);
    }
}
