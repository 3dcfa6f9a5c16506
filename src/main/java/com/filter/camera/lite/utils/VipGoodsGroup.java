package com.filter.camera.lite.utils;

import java.util.List;

/**
 * A group of VIP goods items, as the server lists them.
 */
public final class VipGoodsGroup {
    private final String type;
    private final String type2;
    private final List<VipGoods> goods;
    private final int firstOrder;

    public VipGoodsGroup(String type, String type2, List<VipGoods> goods, int firstOrder) {
        this.type = type;
        this.type2 = type2;
        this.goods = goods;
        this.firstOrder = firstOrder;
    }

    public List<VipGoods> getGoods() {
        return goods;
    }
}
