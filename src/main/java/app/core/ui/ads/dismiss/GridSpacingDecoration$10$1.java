/*
 * Provides a shared no-argument function that does nothing and returns Unit, for use where a
 * callback is required but no action is wanted.
 */
package app.core.ui.ads.dismiss;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GridSpacingDecoration$10$1 extends Lambda implements Function0 {
    public static final GridSpacingDecoration$10$1 INSTANCE = new GridSpacingDecoration$10$1();
    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public GridSpacingDecoration$10$1() {
        super(0);
    }

    public final void execute() {
    }
}
