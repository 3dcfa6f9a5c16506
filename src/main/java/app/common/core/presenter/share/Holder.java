package app.common.core.presenter.share;

/**
 * The view that an order presenter drives.
 */
public interface Holder {
}
