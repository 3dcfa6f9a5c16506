/*
 * Declares a handler contract that holds an edit renderer bean through a getter and setter,
 * selects models and commits.
 */
package app.main.ui.editor.view.contract;

import app.base.model.BaseModel;
import app.promo.ads.model.EditRendererBean;

public interface MultiActionTouchHandler extends app.base.mvp.BaseItem {

	EditRendererBean getEditRendererBean();

	void setEditRendererBean(EditRendererBean bean);

	void commit();

	void select(BaseModel item);
}
