package core.main.common.feature.model.data.entity.item;

import app.ai.image.template.ImageTemplate;
import core.api.common.item.tracking.common.AdLoaderParams;

/**
 * One AI template of the template strip, with the category it belongs to.
 */
public final class ActionHandler {
    private final ImageTemplate template;
    private final int categoryId;
    private AdLoaderParams loaderParams;

    public ActionHandler(ImageTemplate template, int categoryId) {
        this.template = template;
        this.categoryId = categoryId;
    }

    public String getId() {
        return String.valueOf(template.getTemplateId());
    }

    public boolean isFree() {
        return template.isPayed == 0;
    }

    /** 3 leaves the template out, 4 keeps it out of the strip; the AI templates are plain (0). */
    public int getType() {
        return 0;
    }

    public void setLoaderParams(AdLoaderParams params) {
        loaderParams = params;
    }

    public AdLoaderParams getLoaderParams() {
        return loaderParams;
    }

    public ImageTemplate getTemplate() {
        return template;
    }

    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActionHandler && getId().equals(((ActionHandler) other).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
