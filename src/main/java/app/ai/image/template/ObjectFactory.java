/*
 * Zero-argument function in which every call builds a new ActionHandler, so callers never share an
 * instance through it.
 */
package app.ai.image.template;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObjectFactory extends Lambda<ActionHandler> implements Function0<ActionHandler> {
    public static final ObjectFactory INSTANCE = new ObjectFactory();

    @Override
    public final ActionHandler invoke() {
        return new ActionHandler();
    }

    public ObjectFactory() {
        super(0);
    }
}
