/*
 * Provides a single instance of a no-op callback; invoking it runs an empty body and returns Unit.
 */
package app.core.ui.ads.dismiss;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GridSpacingDecoration$10$3_ extends Lambda implements Function0 {
    /**
     * One shared instance suffices because the object holds no state.
     */
    public static final GridSpacingDecoration$10$3_ INSTANCE = new GridSpacingDecoration$10$3_();
    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public GridSpacingDecoration$10$3_() {
        super(0);
    }

    public final void execute() {
    }
}
