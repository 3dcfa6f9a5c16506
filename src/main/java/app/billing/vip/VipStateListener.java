package app.billing.vip;

/**
 * A listener of the VIP state.
 */
public interface VipStateListener {
}
