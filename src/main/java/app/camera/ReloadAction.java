package app.camera;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Click action of the agree button: closes the dialog and runs the agree callback.
public final class ReloadAction extends Lambda implements Function0 {
    public final Dialog dialog;
    public final CacheWriter cacheWriter;

    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
        dialog.dismiss();
        cacheWriter.getAgreeCallback().invoke();
    }

    public ReloadAction(Dialog dialog, CacheWriter cacheWriter) {
        super(0);
        this.dialog = dialog;
        this.cacheWriter = cacheWriter;
    }
}
