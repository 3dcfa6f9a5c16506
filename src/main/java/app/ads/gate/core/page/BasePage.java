package app.ads.gate.core.page;

/**
 * The template tab's interstitial flags: enabled when a tab switch asks for the ad, shown once the ad gate
 * has shown it.
 */
public final class BasePage {
    public static final BasePage INSTANCE = new BasePage();

    private volatile boolean enabled;
    private volatile boolean shown;

    private BasePage() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
