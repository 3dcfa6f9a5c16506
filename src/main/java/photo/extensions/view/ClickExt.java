package photo.extensions.view;

import android.view.View;

import common.ui.core.view.ViewExtendKt;
import kotlin.jvm.functions.Function1;

/**
 * Click listeners that take one click per interval.
 */
public final class ClickExt {
    private ClickExt() {
    }

    public static final class Throttle {
        private Throttle() {
        }

        public static void setOnClick(View view, long interval, Function1 action) {
            ViewExtendKt.bindClick(view, interval, action);
        }

        /** As {@link #setOnClick}; bit 1 of {@code mask} means the default interval. */
        public static void setOnClickDefault(View view, long interval, Function1 action, int mask, Object marker) {
            ViewExtendKt.bindClick$default(view, interval, action, mask, marker);
        }
    }
}
