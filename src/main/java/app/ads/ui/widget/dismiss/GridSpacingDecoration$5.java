/*
 * Wraps an optional dismiss listener as a no-argument Kotlin function. Invoking it reports
 * onAdDismiss to the listener and yields Unit.
 */
package app.ads.ui.widget.dismiss;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GridSpacingDecoration$5 extends Lambda implements Function0 {
    public final GridSpacingDecoration.DismissListener listener;

    public GridSpacingDecoration$5(final GridSpacingDecoration.DismissListener listener) {
        super(0);
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // With a null listener nothing is called, and invoke still returns Unit.
        if (listener != null) listener.onAdDismiss();
    }
}
