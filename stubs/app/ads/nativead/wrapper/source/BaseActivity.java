// Stand-in for the native-ad layer's ad origin: the placement an ad was loaded for (not an Activity).
package app.ads.nativead.wrapper.source;

public final class BaseActivity {
    private final String placement;

    public BaseActivity(String placement) {
        this.placement = placement;
    }

    @Override
    public String toString() {
        return placement;
    }
}
