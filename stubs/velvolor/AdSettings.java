// Stand-in for the ad SDK's placement table: every placement has slot 1 and the full width (0).
package velvolor;

public final class AdSettings {
    public static final AdSettings INSTANCE = new AdSettings();

    private AdSettings() {
    }

    public int getSlotId(String placement) {
        return 1;
    }

    public int getLayoutWidth(String placement) {
        return 0;
    }
}
