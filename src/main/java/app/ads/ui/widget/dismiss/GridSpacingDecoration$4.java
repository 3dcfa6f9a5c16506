/*
 * Wraps an optional dismiss listener as a no-argument Kotlin function. Invoking it reports
 * onCancelled to the listener and yields Unit.
 */
package app.ads.ui.widget.dismiss;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GridSpacingDecoration$4 extends Lambda implements Function0 {
    public final GridSpacingDecoration.DismissListener listener;

    public GridSpacingDecoration$4(final GridSpacingDecoration.DismissListener listener) {
        super(0);
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // Nothing is called when no listener was supplied, so constructing this with null is
        // allowed.
        if (listener != null) listener.onCancelled();
    }
}
