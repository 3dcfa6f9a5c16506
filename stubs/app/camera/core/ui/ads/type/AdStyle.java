// Stand-in for the ads SDK's feed ad styles.
package app.camera.core.ui.ads.type;

public enum AdStyle {
    CARD, LIST
}
