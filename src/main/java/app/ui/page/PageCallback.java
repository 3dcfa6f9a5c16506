/*
 * Callback that receives a raw BaseActivity page to bind.
 */
package app.ui.page;

public interface PageCallback {
    void bind(BaseActivity seeRealActivity);
}
