/*
 * A singleton Function0 that calls AdGateManager.reload and returns Unit. The tab listener passes
 * it to AdGateManager.showAd along with GuideCondition and the two no-op actions.
 */
package app.camera.ui.home.template.tab;

import app.ads.gate.AdGateManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadAction extends kotlin.jvm.internal.Lambda implements Function0{
    public static final ReloadAction INSTANCE=new ReloadAction();
    public ReloadAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform(){
        AdGateManager.INSTANCE.reload();
    }
}
