package app.editor.core.ui.background.sticker.item;

import app.core.base.base.base.filter.EffectSticker;
import app.main.common.core.data.model.entity.template.Template;
import app.main.common.core.feature.tips.item.TemplateListView;

/**
 * A sticker item: a sticker material of the material server. Locked materials are not free.
 */
public class BaseActivity implements Template, TemplateListView.Picture {
    public EffectSticker material;

    public BaseActivity() {
    }

    public BaseActivity(EffectSticker material) {
        this.material = material;
    }

    /** A copy of the item to edit, so that the layer's own item stays as it is. */
    public BaseActivity init() {
        return new BaseActivity(material);
    }

    @Override
    public boolean isFree() {
        return material == null || !material.locked;
    }

    @Override
    public int getId() {
        return material == null ? 0 : material.id;
    }

    @Override
    public String getPicture() {
        return material == null ? null : material.thumb;
    }

    @Override
    public String getName() {
        return material == null ? null : material.name;
    }
}
