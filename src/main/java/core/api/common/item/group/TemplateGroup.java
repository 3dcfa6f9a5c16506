/*
 * Holds one category's id, name and template entries as TemplateRepository builds them; the list
 * is kept as the caller passed it, not copied, so later changes to that list show through
 * getTemplates.
 */
package core.api.common.item.group;

import java.util.List;

import core.main.common.feature.model.data.entity.item.ActionHandler;

/**
 * A group of the template strip: a template category.
 */
public final class TemplateGroup {
    private final long id;
    private final String name;
    private final List<ActionHandler> templates;

    public TemplateGroup(long id, String name, List<ActionHandler> templates) {
        this.id = id;
        this.name = name;
        this.templates = templates;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ActionHandler> getTemplates() {
        return templates;
    }
}
