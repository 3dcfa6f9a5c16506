/*
 * Forwards every argument to ViewExtendKt.bindClick$default, so a mask with its lowest bit set
 * uses the 500 ms default interval instead of the given one.
 */
package common.ui.ext.view;

import android.view.View;

import common.ui.core.view.ViewExtendKt;

import kotlin.jvm.functions.Function1;

/** Debounced clicks of this module. */
public final class ViewClicks {
    private ViewClicks() {
    }

    public static void setDebounceClick(View view, long interval, Function1 action, int mask, Object marker) {
        ViewExtendKt.bindClick$default(view, interval, action, mask, marker);
    }
}
