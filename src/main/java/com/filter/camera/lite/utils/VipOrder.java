package com.filter.camera.lite.utils;

/**
 * A VIP order record. The JSON keys are hidden, so apart from the leading id the fields are named
 * by position.
 */
public final class VipOrder {
    private final String id;
    private final String text2;
    private final int number;
    private final long time1;
    private final long time2;
    private final long time3;
    private final String text3;
    private final String text4;
    private final String text5;

    public VipOrder(String id, String text2, int number, long time1, long time2, long time3,
            String text3, String text4, String text5) {
        this.id = id;
        this.text2 = text2;
        this.number = number;
        this.time1 = time1;
        this.time2 = time2;
        this.time3 = time3;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    public final String getId() {
        return id;
    }
}
