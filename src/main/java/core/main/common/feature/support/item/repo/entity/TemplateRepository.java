/*
 * Builds the strip's groups by walking the categories that loadCategories returns and wrapping
 * each template of a category in an entry that carries that category's id. Categories keep their
 * returned order, and each becomes exactly one group.
 */
package core.main.common.feature.support.item.repo.entity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ai.image.core.template.BaseActivity;
import app.ai.image.template.ImageTemplate;
import app.camera.ui.home.template.ActionHandler;
import core.api.common.item.group.TemplateGroup;
import core.main.common.feature.response.TemplateResponse;

/**
 * The template strip's groups: the AI template categories that the template screen loaded (loaded here
 * when it has not yet). Blocking.
 */
public final class TemplateRepository {
    private TemplateRepository() {
    }

    public static TemplateResponse load(String currentTemplateId) throws IOException {
        List<TemplateGroup> groups = new ArrayList<>();
        // Any IOException aborts the whole load, so the caller never gets a partial response.
        for (BaseActivity category : ActionHandler.INSTANCE.get().loadCategories(false)) {
            List<core.main.common.feature.model.data.entity.item.ActionHandler> templates = new ArrayList<>();
            // A category whose template list is null still yields a group, with an empty list.
            if (category.getVideoTemplateVos() != null) {
                for (ImageTemplate template : category.getVideoTemplateVos()) {
                    templates.add(new core.main.common.feature.model.data.entity.item.ActionHandler(template, category.getClassifyId()));
                }
            }
            groups.add(new TemplateGroup(category.getClassifyId(), category.getClassifyName(), templates));
        }
        return new TemplateResponse(groups);
    }
}
