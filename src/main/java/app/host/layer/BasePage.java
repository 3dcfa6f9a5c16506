package app.host.layer;

/**
 * A material page of the editor: the unit a layer's material comes from, by key.
 */
public class BasePage {
    public final String key;

    public BasePage(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
