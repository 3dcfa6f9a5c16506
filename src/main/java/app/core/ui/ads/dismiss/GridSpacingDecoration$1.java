/*
 * Holds a manager and an ad id so that invoking the function later asks that manager to dismiss
 * that ad, returning Unit to the Kotlin caller.
 */
package app.core.ui.ads.dismiss;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GridSpacingDecoration$1 extends Lambda implements Function0 {

    public final Manager val$manager;
    public final String val$adId;


    public GridSpacingDecoration$1(Manager manager, String adId) {
        super(0);
        val$manager = manager;
        val$adId = adId;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        val$manager.dismissAd(val$adId);
    }
}
