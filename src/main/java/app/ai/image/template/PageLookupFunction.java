/*
 * Binds an ActionHandler into a one-argument function that yields a VideoInfo for each item by
 * calling the static ActionHandler.instance with the handler and the item.
 */
package app.ai.image.template;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PageLookupFunction extends Lambda<VideoInfo> implements Function1<Object, VideoInfo> {
    public final ActionHandler actionHandler;

    @Override
    public final VideoInfo invoke(Object item) {
        return ActionHandler.instance(actionHandler, item);
    }

    public PageLookupFunction(ActionHandler actionHandler) {
        super(1);
        this.actionHandler = actionHandler;
    }
}
