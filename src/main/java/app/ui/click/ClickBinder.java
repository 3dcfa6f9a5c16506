package app.ui.click;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Clicks of the dialogs: each click runs the action. */
public final class ClickBinder {
    private ClickBinder() {
    }

    public static void setOnClickListener(View view, Function0 action) {
        view.setOnClickListener(v -> action.invoke());
    }
}
