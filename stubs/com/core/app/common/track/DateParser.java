// Stand-in for the analytics SDK's click and show tracking: records nothing.
package com.core.app.common.track;

public final class DateParser {
    private DateParser() {
    }

    public static void trackClick(String event, Object a1, Object a2, Object a3, Object a4, Object a5, String action,
            Object marker) {
    }

    public static void trackShow(String event, String from, String action) {
    }
}
