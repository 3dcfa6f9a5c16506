/*
 * A second singleton Function0 that does nothing and returns Unit; the tab listener passes it to
 * AdGateManager.showAd.
 */
package app.camera.ui.home.template.tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction2 extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final NoOpAction2 INSTANCE=new NoOpAction2();
    public NoOpAction2() {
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
