/*
 * Wraps an optional dismiss listener as a no-argument Kotlin function. Invoking it reports
 * onDismissed to the listener and yields Unit.
 */
package app.ads.ui.widget.dismiss;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GridSpacingDecoration$19 extends Lambda implements Function0 {
    public final GridSpacingDecoration.DismissListener listener;

    public GridSpacingDecoration$19(final GridSpacingDecoration.DismissListener listener) {
        super(0);
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // A null listener turns the call into a no-op, so a null listener may be passed to the
        // constructor.
        if (listener != null) listener.onDismissed();
    }
}
