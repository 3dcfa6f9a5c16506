/*
 * Callback that passes any object, with no type check, to AdLoaderParams.handleResponse and
 * returns Unit.
 */
package app.prefs.json;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ObjectForwardAction extends Lambda implements Function1 {

    @Override
    public Object invoke(Object o) {
        accept(o);
        return Unit.INSTANCE;
    }


    public ObjectForwardAction() { super(1); }

    /**
     * Every call goes through the shared AdLoaderParams.INSTANCE, so all uses of this callback
     * reach the same handler object.
     */
    public final void accept(Object object) { AdLoaderParams.handleResponse(AdLoaderParams.INSTANCE, object); }

    public static final ObjectForwardAction INSTANCE = new ObjectForwardAction();
}
