// Stand-in for the analytics SDK's page and event tracking: records nothing.
package com.core.app.common.track;

public final class Options {
    private Options() {
    }

    public static void trackPageView(String page, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6,
            Object a7, Object a8, Object a9, Object a10, Object a11, int mask, Object marker) {
    }

    public static void trackEvent(String event, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6,
            Object a7, Object a8, Object a9, Object a10, Object a11, Object a12, String action, Object b1, Object b2,
            Object b3, int mask, Object marker) {
    }
}
