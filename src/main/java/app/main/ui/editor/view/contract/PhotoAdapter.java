/*
 * Declares a single show callback on top of the base item contract.
 */
package app.main.ui.editor.view.contract;

public interface PhotoAdapter extends app.base.mvp.BaseItem {

	void onShow();

}
