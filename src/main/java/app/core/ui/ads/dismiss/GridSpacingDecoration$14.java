/*
 * Defers a call to the manager's reset until the function is invoked, so the reset can be handed
 * around as a no-argument callback that returns Unit.
 */
package app.core.ui.ads.dismiss;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GridSpacingDecoration$14 extends Lambda implements Function0 {

    public final Manager val$manager;


    public GridSpacingDecoration$14(Manager manager) {
        super(0);
        val$manager = manager;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        val$manager.reset();
    }
}
