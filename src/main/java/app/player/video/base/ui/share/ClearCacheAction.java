/*
 * A shared, stateless no-argument function object that ShareActivity passes to ConfirmDialog as
 * the second action of its other confirmation; calling it shows an alert with one decoded text.
 */
package app.player.video.base.ui.share;

import common.core.base.util.StringDecoder;
import app.player.video.base.track.Options;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearCacheAction extends Lambda implements Function0 {
    public static final ClearCacheAction INSTANCE = new ClearCacheAction();

    @Override
    public Object invoke() {
        // Function0 must return an object, so Unit stands in for the absent result of invoke_2.
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        Options.showAlert(
                StringDecoder.decode(""),
                null, null, null, null, null, null, null, null, null, null, null, 4094, null);
    }

    public ClearCacheAction() {
        super(0);
    }
}
