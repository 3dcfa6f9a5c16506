/*
 * Turns a raw reply into a message string through VipRepository's parser on the shared INSTANCE.
 * It keeps no state, so TAG is reused.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reply parser of {@link VipRepository#reportEvent}.
 */
public final class Callback7 extends Lambda<String> implements Function1<Object, String> {
    public Callback7() { super(1); }

    @Override
    public final String invoke(Object json) {
        return VipRepository.accessParseMessage(VipRepository.INSTANCE, json);
    }

    public static final Callback7 TAG = new Callback7();
}
