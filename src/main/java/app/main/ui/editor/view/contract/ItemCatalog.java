/*
 * Declares a catalog contract with a title and a count. It binds menu items to text, takes a touch
 * handler and a position, and can refresh or reset.
 */
package app.main.ui.editor.view.contract;

import app.ui.menu.MenuItem;
import app.main.ui.editor.view.widget.touch.TouchHandler;

public interface ItemCatalog extends app.base.mvp.BaseItem {

	void onShow();

	String getTitle();

	int getCount();

	void refresh();

	void reset();

	void setPosition(int position);

	void setTouchHandler(TouchHandler handler);

	void bind(MenuItem item, String text);

}
