// Stand-in for the native-ad layer's constants: the native ad kind.
package app.ads.nativead.wrapper.helper;

public final class AdConstants {
    public static final String NATIVE = "native";

    private AdConstants() {
    }
}
