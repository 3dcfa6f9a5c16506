package photo.editor.app.common.material.data.loader.model;

/**
 * A filter of a category: its name, and the effect and strength the filter server renders.
 */
public final class FilterItem {
    private final String id;
    private final String name;
    private final String effect;
    private final float amount;

    public FilterItem(String id, String name, String effect, float amount) {
        this.id = id;
        this.name = name;
        this.effect = effect;
        this.amount = amount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEffect() {
        return effect;
    }

    public float getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return id;
    }
}
