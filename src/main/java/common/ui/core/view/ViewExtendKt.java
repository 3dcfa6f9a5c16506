package common.ui.core.view;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

/** Debounced clicks: a click within the interval after the last one is dropped. */
public final class ViewExtendKt {
    public static final long DEFAULT_INTERVAL = 500L;

    private ViewExtendKt() {
    }

    public static void bindClick(View view, long interval, Function1 action) {
        long[] last = {Long.MIN_VALUE / 2};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - last[0] < interval) {
                return;
            }
            last[0] = now;
            action.invoke(v);
        });
    }

    /** Bit 1 of the mask leaves the interval at its default. */
    public static void bindClick$default(View view, long interval, Function1 action, int mask, Object marker) {
        bindClick(view, (mask & 1) != 0 ? DEFAULT_INTERVAL : interval, action);
    }
}
