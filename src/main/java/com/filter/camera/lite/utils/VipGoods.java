/*
 * Holds one goods item's values, fixed at construction. It exposes only text1, through two
 * getters, plus the extra data. VipBuyActivity uses getText1 as the row label and getGoodsId as
 * the id it hands to the order dialog, so both read the same field.
 */
package com.filter.camera.lite.utils;

import java.util.List;

/**
 * One VIP goods item of the server catalogue. The JSON keys are hidden, so the plain fields are
 * named by position.
 */
public final class VipGoods {
    private final String text1;
    private final String text2;
    private final String text3;
    private final String text4;
    private final String text5;
    private final String text6;
    private final int number;
    private final String text7;
    private final List<String> list1;
    private final List<String> list2;
    private final GoodsExtra extra;

    /**
     * Each field is set by its position; number is the only int and sits between text6 and text7.
     */
    public VipGoods(String text1, String text2, String text3, String text4, String text5, String text6,
            int number, String text7, List<String> list1, List<String> list2, GoodsExtra extra) {
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.number = number;
        this.text7 = text7;
        this.list1 = list1;
        this.list2 = list2;
        this.extra = extra;
    }

    public String getText1() {
        return text1;
    }

    public String getGoodsId() {
        return text1;
    }

    public GoodsExtra getExtra() {
        return extra;
    }
}
