// Stand-in for the ad SDK's slot switch: every slot is on.
package app.core.view.ads.ad.page;

public final class BasePage {
    private BasePage() {
    }

    public static boolean enabled(int slot) {
        return true;
    }
}
