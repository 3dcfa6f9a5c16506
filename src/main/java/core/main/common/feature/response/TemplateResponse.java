/*
 * Wraps the list of template groups that TemplateRepository.load builds, keeping that list as it
 * was passed in.
 */
package core.main.common.feature.response;

import java.util.List;

import core.api.common.item.group.TemplateGroup;

/**
 * The template strip's groups.
 */
public final class TemplateResponse {
    private final List<TemplateGroup> groups;

    public TemplateResponse(List<TemplateGroup> groups) {
        this.groups = groups;
    }

    public List<TemplateGroup> getGroups() {
        return groups;
    }
}
