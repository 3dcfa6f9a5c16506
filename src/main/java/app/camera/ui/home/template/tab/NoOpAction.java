/*
 * A singleton Function0 that does nothing and returns Unit; the tab listener passes it to
 * AdGateManager.showAd.
 */
package app.camera.ui.home.template.tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final NoOpAction INSTANCE=new NoOpAction();
    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform(){
        //ignore

    }
}
