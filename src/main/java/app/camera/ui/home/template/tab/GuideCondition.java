package app.camera.ui.home.template.tab;

import app.ads.gate.core.page.BasePage;

import u93a5u7af9u674du9205u559fu79f0u8e1fu507bu9f89.u8120u7c29u726c.u52e1u5346.u987eu7992u7443;

public final class GuideCondition extends u93a5u7af9u674du9205u559fu79f0u8e1fu507bu9f89.u8120u7c29u726c.u852au7168.u6f7fu5973_2 implements u987eu7992u7443{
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
