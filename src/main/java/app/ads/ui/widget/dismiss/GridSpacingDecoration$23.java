/*
 * Holds a deferred update that makes the view state visible exactly when the decoration holds no
 * items. Invoke runs the update and returns Unit.
 */
package app.ads.ui.widget.dismiss;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GridSpacingDecoration$23 extends Lambda implements Function0 {
    public final ViewState state;
    public final GridSpacingDecoration decoration;

    public GridSpacingDecoration$23(final ViewState state, final GridSpacingDecoration decoration) {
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
        // The item count is read on every call, so repeated invocations follow later changes. Two
        // items give setVisible(false) and zero items give setVisible(true).
        state.setVisible(GridSpacingDecoration.getItems(decoration).size() == 0);
    }
}
