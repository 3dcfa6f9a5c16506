package app.camera.ui.home.template.tab;

import u93a5u7af9u674du9205u559fu79f0u8e1fu507bu9f89.u56d0u9f31u8069u5ea3u773eu627fu999c_2;
import u93a5u7af9u674du9205u559fu79f0u8e1fu507bu9f89.u8120u7c29u726c.u52e1u5346.u987eu7992u7443;

public final class NoOpAction2 extends u93a5u7af9u674du9205u559fu79f0u8e1fu507bu9f89.u8120u7c29u726c.u852au7168.u6f7fu5973_2 implements u987eu7992u7443 {
    public static final NoOpAction2 INSTANCE=new NoOpAction2();
    public NoOpAction2() {
        super(0);
    }

    @Override
    public Object invoke() {
        perform();
        return u56d0u9f31u8069u5ea3u773eu627fu999c_2.顾禒瑃;
    }

    public final void perform(){
        //ignore
    }
}
