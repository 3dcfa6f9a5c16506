package editor.app.main.ui.sticker.panel;

/**
 * The default tab change of a background panel: the pages show the tab themselves.
 */
public final class BitmapLoaderDefaults {
    private BitmapLoaderDefaults() {
    }

    public static void onTabSelected(BitmapLoader panel, int tab) {
    }
}
