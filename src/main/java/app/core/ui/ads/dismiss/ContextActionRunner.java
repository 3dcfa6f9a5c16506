/*
 * Wraps a grid decoration and a context as a no-argument Kotlin function, so that invoking it
 * passes both to GridSpacingDecoration.loadAd.
 */
package app.core.ui.ads.dismiss;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextActionRunner extends Lambda implements Function0 {

    public final GridSpacingDecoration val$outer;
    public final Context val$context;


    public ContextActionRunner(GridSpacingDecoration gridSpacingDecoration, Context context) {
        super(0);
        val$outer = gridSpacingDecoration;
        val$context = context;
    }

    /**
     * Function0 callers always get Unit back, because execute itself returns nothing.
     */
    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        GridSpacingDecoration.loadAd(val$outer, val$context);
    }
}
