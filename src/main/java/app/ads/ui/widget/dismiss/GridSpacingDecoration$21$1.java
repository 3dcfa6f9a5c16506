/*
 * Holds a deferred update that enables the captured view state only when the captured index is not
 * valid for the decoration. Invoke runs the update and returns Unit.
 */
package app.ads.ui.widget.dismiss;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GridSpacingDecoration$21$1 extends Lambda implements Function0 {
    public final ViewState state;
    public final GridSpacingDecoration decoration;
    /**
     * The index is fixed at construction, so each instance checks one index.
     */
    public final int index;

    public GridSpacingDecoration$21$1(final ViewState state,
                                       final GridSpacingDecoration decoration,
                                       final int index) {
        super(0);
        this.state = state;
        this.decoration = decoration;
        this.index = index;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // The check is negated: a true result from isValidIndex gives setEnabled(false), and a
        // false result gives setEnabled(true).
        state.setEnabled(!GridSpacingDecoration.isValidIndex(decoration, index));
    }
}
