/*
 * Declares a contract for rendering menu items on a page, reacting to scroll offsets, and setting
 * alpha and a layer.
 */
package app.main.ui.editor.view.contract;

import app.base.page.BasePage;
import app.ui.menu.MenuItem;

public interface Job extends app.base.mvp.BaseItem {

	void render(MenuItem item, BasePage page);

	void onScroll(int x, float offset, int end);

	void setAlpha(int alpha);

	void handleItem(MenuItem item);

	void setLayer(int layer);
}
