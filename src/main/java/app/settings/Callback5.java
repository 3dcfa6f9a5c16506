package app.settings;

import java.util.List;

import com.filter.camera.lite.utils.VipGoodsGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reply parser of {@link VipRepository#getGoodsGroups()}: parses the groups and keeps them as the
 * cached catalogue.
 */
public final class Callback5 extends Lambda<List<VipGoodsGroup>> implements Function1<Object, List<VipGoodsGroup>> {
    public Callback5() { super(1); }

    @Override
    @SuppressWarnings("unchecked")
    public final List<VipGoodsGroup> invoke(Object json) {
        List<VipGoodsGroup> groups = VipRepository.accessParseGroups(VipRepository.INSTANCE, json);
        VipRepository.INSTANCE.setGoodsGroups(groups);
        return groups;
    }

    public static final Callback5 TAG = new Callback5();
}
