/*
 * A no-argument function, shared as INSTANCE, that builds a new ListHelper on every invoke for
 * callers that take a Function0 factory.
 */
package velvolor;

import app.core.ui.main.list.ListHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObjectFactory extends Lambda<ListHelper> implements Function0<ListHelper> {
    public static final ObjectFactory INSTANCE = new ObjectFactory();

    public ObjectFactory() {
        super(0);
    }

    @Override
    public final ListHelper invoke() {
        return new ListHelper();
    }
}
