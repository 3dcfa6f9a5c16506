package app.billing.pay;

/**
 * The end of a payment that did not go through: an error, or the user's cancel.
 */
public interface ActionCallback {
    void onError();

    void onCancel();
}
