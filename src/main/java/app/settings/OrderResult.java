/*
 * Immutable result of a submitted order. All four values are fixed by the constructor, and only
 * success and text can be read from outside the class.
 */
package app.settings;

/**
 * The server's answer to a submitted order.
 */
public final class OrderResult {
    private final String orderId;
    private final boolean success;
    private final long time;
    private final String text;

    public OrderResult(String orderId, boolean success, long time, String text) {
        this.orderId = orderId;
        this.success = success;
        this.time = time;
        this.text = text;
    }

    public final boolean isSuccess() {
        return success;
    }

    public final String getText() {
        return text;
    }
}
