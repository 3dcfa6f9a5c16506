/*
 * Forwards a click to CacheWriter.expandPanel. The first disagree click switches the dialog's
 * text, and the next one dismisses the dialog and runs the disagree callback.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Click action of the disagree button.
public final class NoOpAction extends Lambda implements Function0 {
    public final CacheWriter cacheWriter;

    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
        CacheWriter.expandPanel(cacheWriter);
    }

    public NoOpAction(CacheWriter cacheWriter) {
        super(0);
        this.cacheWriter = cacheWriter;
    }
}
