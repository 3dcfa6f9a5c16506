/*
 * Holds thirteen strings of a goods item's extra data, set once in the constructor in argument
 * order and never changed. Only the first two are read: getPayMode returns text1 and
 * getBindGoodsId returns text2, and the other eleven have no getters.
 */
package com.filter.camera.lite.utils;

/**
 * Extra display data of a VIP goods item. The JSON keys are hidden, so the fields are named by
 * position.
 */
public final class GoodsExtra {
    private final String text1;
    private final String text2;
    private final String text3;
    private final String text4;
    private final String text5;
    private final String text6;
    private final String text7;
    private final String text8;
    private final String text9;
    private final String text10;
    private final String text11;
    private final String text12;
    private final String text13;

    /**
     * Arguments map to fields strictly by position, so swapping two at a call site silently swaps
     * their values.
     */
    public GoodsExtra(String text1, String text2, String text3, String text4, String text5, String text6,
            String text7, String text8, String text9, String text10, String text11, String text12, String text13) {
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
    }

    public String getPayMode() {
        return text1;
    }

    public String getBindGoodsId() {
        return text2;
    }
}
