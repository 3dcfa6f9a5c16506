/*
 * A stateless one-argument Kotlin function object, shared through INSTANCE, whose invoke casts its
 * argument to Dialog, runs the empty onDismiss and returns Unit.
 */
package app.media.ui.feature.template.video;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissCallback extends Lambda implements Function1 {
    public static final DismissCallback INSTANCE = new DismissCallback();

    @Override
    public Object invoke(Object o) {
        onDismiss((Dialog) o);
        return Unit.INSTANCE;
    }

    public DismissCallback() {
        super(1);
    }

    public final void onDismiss(Dialog it) {
    }
}
