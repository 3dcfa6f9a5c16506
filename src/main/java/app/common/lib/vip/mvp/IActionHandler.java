package app.common.lib.vip.mvp;

/**
 * An order presenter.
 */
public interface IActionHandler {
    void release();
}
