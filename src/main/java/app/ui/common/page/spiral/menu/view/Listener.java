package app.ui.common.page.spiral.menu.view;

/**
 * A spiral of the spiral menu: its id, the group (tab) it belongs to, and its icon.
 */
public final class Listener {
    public final int id;
    public final int group;
    public final int iconRes;

    public Listener(int id, int group, int iconRes) {
        this.id = id;
        this.group = group;
        this.iconRes = iconRes;
    }
}
