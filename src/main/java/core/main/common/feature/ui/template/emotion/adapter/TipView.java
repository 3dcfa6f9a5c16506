package core.main.common.feature.ui.template.emotion.adapter;

import core.main.common.feature.model.data.entity.item.ActionHandler;

/**
 * Hears a template chosen in the template strip.
 */
public interface TipView {
    void onTemplateSelected(ActionHandler template);
}
