/*
 * A process-wide holder reached through Companion.getInstance(), which always returns the same
 * eagerly built object; its one field is volatile, so a category set on one thread is seen by
 * readers on other threads.
 */
package app.ai.image.core.template;

/**
 * Holds the template category that the template screen opens on (none: all categories).
 */
public final class TemplateManager {
    public static final Companion Companion = new Companion();
    private static final TemplateManager instance = new TemplateManager();

    private volatile BaseActivity category;

    private TemplateManager() {
    }

    public void setCategory(BaseActivity category) {
        this.category = category;
    }

    public BaseActivity getCategory() {
        return category;
    }

    public static final class Companion {
        private Companion() {
        }

        public TemplateManager getInstance() {
            return instance;
        }
    }
}
