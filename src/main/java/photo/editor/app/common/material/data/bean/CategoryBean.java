/*
 * Immutable pair of a category's id and its display name; TipView shows the name on each tab.
 */
package photo.editor.app.common.material.data.bean;

/**
 * A filter category of the material server.
 */
public final class CategoryBean {
    private final String id;
    private final String name;

    public CategoryBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
