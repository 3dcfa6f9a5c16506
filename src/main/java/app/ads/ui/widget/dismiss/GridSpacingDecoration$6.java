/*
 * Holds a deferred reset of a view state as a no-argument Kotlin function. Each invocation calls
 * clearState on the captured state and yields Unit.
 */
package app.ads.ui.widget.dismiss;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GridSpacingDecoration$6 extends Lambda implements Function0 {
    public final ViewState state;

    public GridSpacingDecoration$6(final ViewState state) {
        super(0);
        this.state = state;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        state.clearState();
    }
}
