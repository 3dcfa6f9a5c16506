/*
 * Receives an index and a title from a two-argument callback, stores both on the decoration and
 * then refreshes it.
 */
package app.core.ui.ads.dismiss;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GridSpacingDecoration$18$1 extends Lambda implements Function2 {

    public final GridSpacingDecoration val$outer;


    public GridSpacingDecoration$18$1(GridSpacingDecoration gridSpacingDecoration) {
        super(2);
        val$outer = gridSpacingDecoration;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The first argument may be any Number and is narrowed with intValue; wrong argument types
        // throw ClassCastException.
        accept(((Number) p1).intValue(), (String) p2);
        return Unit.INSTANCE;
    }

    public final void accept(int index, String title) {
        GridSpacingDecoration.setIndex(val$outer, index);
        GridSpacingDecoration.setTitle(val$outer, title);
        GridSpacingDecoration.refresh(val$outer);
    }
}
