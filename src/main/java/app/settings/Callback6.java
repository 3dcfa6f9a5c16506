/*
 * Turns a raw reply into a Reward through VipRepository's parser on the shared INSTANCE. It keeps
 * no state, so TAG is reused.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reply parser of {@link VipRepository#fetchReward()}.
 */
public final class Callback6 extends Lambda<Reward> implements Function1<Object, Reward> {
    public Callback6() { super(1); }

    @Override
    public final Reward invoke(Object json) {
        return VipRepository.accessToReward(VipRepository.INSTANCE, json);
    }

    public static final Callback6 TAG = new Callback6();
}
