package app.common.lib.data.model;

/**
 * The VIP state that the billing plug-in reports: status 1 is paid, and the time the VIP ends.
 */
public final class VipInfo {
    private final int status;
    private final long expireTime;

    public VipInfo(int status, long expireTime) {
        this.status = status;
        this.expireTime = expireTime;
    }

    public final int status() {
        return status;
    }

    public final long expireTime() {
        return expireTime;
    }
}
