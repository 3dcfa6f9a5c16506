package app.settings;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Request body of {@link VipRepository#getGoodsGroups()}: the goods list takes no parameters.
 */
public final class Callback3 extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public Callback3() { super(1); }

    @Override
    public final Unit invoke(JSONObject json) { return Unit.INSTANCE; }

    public static final Callback3 TAG = new Callback3();
}
