package app.core.ui.main.bean;

/**
 * An entry of a loaded list: its id and whether it is active.
 */
public final class Entry {
    public final String id;
    public final boolean active;

    public Entry(String id, boolean active) {
        this.id = id;
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
