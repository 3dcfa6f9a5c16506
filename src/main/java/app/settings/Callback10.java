/*
 * Turns a raw reply into a CountdownInfo by handing it to VipRepository's parser on the shared
 * INSTANCE; it keeps no state, so TAG can be reused.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reply parser of {@link VipRepository#reportDevice()}.
 */
public final class Callback10 extends Lambda<CountdownInfo> implements Function1<Object, CountdownInfo> {
    public Callback10() { super(1); }

    @Override
    public final CountdownInfo invoke(Object json) {
        return VipRepository.accessParseCountdown(VipRepository.INSTANCE, json);
    }

    public static final Callback10 TAG = new Callback10();
}
