// Stand-in for the billing plug-in's purchase result: success with extras, or failure with a message.
package com.chaos.plugin.iap.model;

import java.util.Collections;
import java.util.Map;

public final class IAPResult {
    public final boolean success;
    public final String message;
    public final Map<String, Object> extra;

    private IAPResult(boolean success, String message, Map<String, Object> extra) {
        this.success = success;
        this.message = message;
        this.extra = extra;
    }

    public static IAPResult success(Map<String, Object> extra) {
        return new IAPResult(true, "", extra);
    }

    public static IAPResult fail(String message) {
        return new IAPResult(false, message, Collections.emptyMap());
    }
}
