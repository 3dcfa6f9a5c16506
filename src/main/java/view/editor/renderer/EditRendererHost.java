/*
 * Extends ActionHandler with a get/set EditRendererBean pair plus refresh, MenuItem binding and
 * release calls.
 */
package view.editor.renderer;

import app.base.callback.ActionHandler;
import app.ui.menu.MenuItem;
import app.promo.ads.model.EditRendererBean;

public interface EditRendererHost extends ActionHandler {
    EditRendererBean getEditRendererBean();
    void setEditRendererBean(EditRendererBean editRendererBean);
    void refresh();
    void bindRenderer(MenuItem menuItem);
    void release();
}
