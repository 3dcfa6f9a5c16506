package core.api.common.item.tracking.common;

/**
 * What unlocks a template that is not free: the reward ad of its id.
 */
public final class AdLoaderParams {
    private final String templateId;

    private AdLoaderParams(String templateId) {
        this.templateId = templateId;
    }

    public static AdLoaderParams create(String templateId) {
        return new AdLoaderParams(templateId);
    }

    public String getTemplateId() {
        return templateId;
    }
}
