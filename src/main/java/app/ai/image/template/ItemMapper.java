/*
 * Adapts an ActionHandler into a one-argument function that turns each item into an EffectSticker
 * by passing the handler and the item to ActionHandler.toSticker.
 */
package app.ai.image.template;

import app.ai.image.core.template.EffectSticker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemMapper extends Lambda<EffectSticker> implements Function1<Object, EffectSticker> {
    public final ActionHandler actionHandler;

    @Override
    public final EffectSticker invoke(Object item) {
        return ActionHandler.toSticker(actionHandler, item);
    }

    public ItemMapper(ActionHandler actionHandler) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.actionHandler = actionHandler;
    }
}
