/*
 * Declares a menu entry contract that attaches and detaches base models.
 */
package app.main.ui.editor.view.contract;

import app.base.model.BaseModel;

public interface AdLoaderParams extends app.ui.entry.MenuItemEntry {

	void attach(BaseModel item);

	void detach(BaseModel item);

}
