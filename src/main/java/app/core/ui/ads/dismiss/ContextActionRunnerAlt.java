/*
 * Holds a grid decoration and a context until invoked, then hands both unchanged to
 * GridSpacingDecoration.loadAd.
 */
package app.core.ui.ads.dismiss;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextActionRunnerAlt extends Lambda implements Function0 {

    public final GridSpacingDecoration val$outer;
    public final Context val$context;


    public ContextActionRunnerAlt(GridSpacingDecoration gridSpacingDecoration, Context context) {
        super(0);
        val$outer = gridSpacingDecoration;
        val$context = context;
    }

    /**
     * The Function0 entry point runs execute and returns Unit, since the load call yields no
     * value.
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
