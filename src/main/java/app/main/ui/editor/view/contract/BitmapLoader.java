/*
 * Declares a loader contract that renders, updates and scrolls menu items on a page, and sets
 * alpha and padding.
 */
package app.main.ui.editor.view.contract;

import app.base.page.BasePage;
import app.ui.menu.MenuItem;

public interface BitmapLoader extends app.base.mvp.BaseItem {

	/**
	 * Redeclared from the supertype with an unchanged signature, as onHide is below.
	 */
	@Override
	void close();

	void render(MenuItem item, BasePage page);

	void onScroll(int x, float offset, int end);

	@Override
	void onHide();

	void setAlpha(int alpha);

	void setPadding(int padding);

	void clearItems();

	void update(MenuItem item, int x, int y);

}
