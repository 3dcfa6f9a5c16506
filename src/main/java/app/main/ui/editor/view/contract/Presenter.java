/*
 * Declares a presenter contract that loads and reloads data, handles menu items, reports whether
 * it is enabled and reacts to actions.
 */
package app.main.ui.editor.view.contract;

import app.ui.menu.MenuItem;

public interface Presenter extends app.base.mvp.BaseItem {

	void onShow();

	MenuItem getItem();

	@Override
	void onHide();

	void loadData();

	void handleItem(MenuItem item);

	boolean isEnabled();

	void reload();

	void onAction();
}
