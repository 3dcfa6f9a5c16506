package app.ads.ui.widget.dismiss;

/**
 * What an ad dismiss panel shows: the selection, whether it is enabled, whether its empty view is visible.
 */
public final class ViewState {
    private int selection = -1;
    private boolean enabled = true;
    private boolean visible;

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void clearState() {
        selection = -1;
        enabled = true;
        visible = false;
    }
}
