package app.billing.vip;

/**
 * The in-app purchase screen's guide, shown when the store it needs is missing.
 */
public interface ActionHandler {
    void showGuide();

    void onClose();
}
