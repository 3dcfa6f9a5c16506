// Stand-in for the GroMore SDK's ad error: a code and a message.
package com.bytedance.msdk.api;

public final class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
