package app.billing.ui.check;

/**
 * A check that must pass before an order starts.
 */
public interface BaseActivity {
    boolean check();
}
