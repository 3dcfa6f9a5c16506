/*
 * Captures an optional listener and, when invoked, calls its onComplete method, then returns Unit
 * to the caller.
 */
package app.core.ui.ads.dismiss;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GridSpacingDecoration$11 extends Lambda implements Function0 {

    public final GridSpacingDecoration.Listener val$listener;


    public GridSpacingDecoration$11(GridSpacingDecoration.Listener listener) {
        super(0);
        val$listener = listener;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        GridSpacingDecoration.Listener listener;
        listener = val$listener;
        // The listener may be null, in which case invoking the function does nothing instead of
        // throwing.
        if (listener != null) {
            listener.onComplete();
        }
    }
}
