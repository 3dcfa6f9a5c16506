/*
 * Declares a contract for setting a height and taking touches with a frame and position.
 */
package app.main.ui.editor.view.contract;

import app.main.ui.editor.view.frame.Frame;

public interface ExpTableMigration extends app.base.mvp.BaseItem {

	void setHeight(int height);

	void onTouch(int x, Frame frame, int pos);
}
