/*
 * Holds a deferred update as a no-argument Kotlin function. Each invocation computes a value from
 * the captured decoration, stores it as the view state's selection and returns Unit.
 */
package app.ads.ui.widget.dismiss;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GridSpacingDecoration$2 extends Lambda implements Function0 {
    public final ViewState state;
    public final GridSpacingDecoration decoration;

    public GridSpacingDecoration$2(final ViewState state, final GridSpacingDecoration decoration) {
        super(0);
        this.state = state;
        this.decoration = decoration;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // computeState runs when the function is invoked, not when it is built, so the selection
        // reflects the decoration's state at that moment.
        state.setSelection(GridSpacingDecoration.computeState(decoration));
    }
}
