// Stand-in for the ad SDK's ad dialog: nothing to dismiss.
package app.core.ui.ads.loader;

public final class AdDialogHost {
    public void dismiss() {
    }
}
