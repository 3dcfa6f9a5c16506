// Stand-in for the billing plug-in's purchase state: nothing was bought on this device, so the status is 0 (unpaid).
package core.vip.internal;

public final class PurchaseStatusHelper {
    private PurchaseStatusHelper() {
    }

    /** 0 none or failed, 1 paid, anything else still pending. */
    public static int getStatus() {
        return 0;
    }
}
