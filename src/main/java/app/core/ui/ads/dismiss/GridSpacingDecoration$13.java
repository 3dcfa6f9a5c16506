/*
 * Records a manager and a boolean at construction so that a later invocation passes that same
 * value to the manager's setEnabled and returns Unit.
 */
package app.core.ui.ads.dismiss;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GridSpacingDecoration$13 extends Lambda implements Function0 {

    public final Manager val$manager;
    /**
     * Copied when the object is built, so later changes to the caller's variable don't affect it.
     */
    public final boolean val$enabled;


    public GridSpacingDecoration$13(Manager manager, boolean enabled) {
        super(0);
        val$manager = manager;
        val$enabled = enabled;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        val$manager.setEnabled(val$enabled);
    }
}
