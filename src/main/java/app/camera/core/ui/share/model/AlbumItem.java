package app.camera.core.ui.share.model;

/**
 * A share target of the result page: an app's sharing screen, named by its package ({@link #getLabel()}) and
 * activity ({@link #getSubtitle()}), with the title and icon the page shows.
 */
public final class AlbumItem {
    private String title;
    private int icon;
    private boolean enabled;
    private boolean adAvailable;
    private String label;
    private String subtitle;

    public AlbumItem() {
    }

    public AlbumItem(String title, String label, String subtitle) {
        this.title = title;
        this.label = label;
        this.subtitle = subtitle;
        this.enabled = true;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether sharing to it must first be unlocked by a rewarded ad. */
    public boolean isAdAvailable() {
        return adAvailable;
    }

    public String getLabel() {
        return label;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
