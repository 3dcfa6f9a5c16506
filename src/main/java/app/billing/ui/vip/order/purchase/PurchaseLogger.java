package app.billing.ui.vip.order.purchase;

import app.common.core.presenter.share.Holder;

/**
 * The order presenter as its payment callbacks see it: the page token it reports with, and its view.
 */
public interface PurchaseLogger {
    String getPrompt();

    Holder getHolder();
}
