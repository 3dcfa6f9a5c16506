/*
 * Handles a loaded page result by resetting the decoration's index to zero, caching the result
 * under the touch handler's key and then binding that handler to the decoration.
 */
package app.core.ui.ads.dismiss;

import app.core.ui.ads.dismiss.touch.MultiActionTouchHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PageLoadCallback extends Lambda implements Function1 {

    public final GridSpacingDecoration val$outer;
    public final MultiActionTouchHandler val$handler;


    public PageLoadCallback(GridSpacingDecoration gridSpacingDecoration, MultiActionTouchHandler multiActionTouchHandler) {
        super(1);
        val$outer = gridSpacingDecoration;
        val$handler = multiActionTouchHandler;
    }

    @Override
    public Object invoke(Object p1) {
        accept((String) p1);
        return Unit.INSTANCE;
    }

    public final void accept(String result) {
        GridSpacingDecoration.setIndex(val$outer, 0);
        // The result goes into the cache before bindHandler is called, keyed by the handler's own
        // key.
        GridSpacingDecoration.getCache(val$outer).put(val$handler.getKey(), result);
        GridSpacingDecoration.bindHandler(val$outer, val$handler);
    }
}
