package app.billing.ui.vip.order.web;

/**
 * The web VIP page's messages.
 */
public final class VipPlusUtils {
    private VipPlusUtils() {
    }

    /** Receives a message of the web VIP page. */
    public interface Callback {
        void onMessage(String message);
    }
}
