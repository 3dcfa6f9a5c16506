/*
 * Returns true only when BasePage is enabled and not yet shown. The tab listener passes it to
 * AdGateManager.showAd just after setting enabled and clearing shown.
 */
package app.camera.ui.home.template.tab;

import app.ads.gate.core.page.BasePage;

import kotlin.jvm.functions.Function0;

public final class GuideCondition extends kotlin.jvm.internal.Lambda implements Function0{
    public static final GuideCondition INSTANCE=new GuideCondition();
    public GuideCondition() {
        super(0);
    }

    @Override
    public Object invoke() {
        return isGuideNeeded();
    }

    public final boolean isGuideNeeded(){
        boolean enabled1;
        if (BasePage.INSTANCE.isEnabled() && !BasePage.INSTANCE.isShown()) {
            enabled1 = true;
        } else {
            enabled1 = false;
        }
        return enabled1;
    }
}
