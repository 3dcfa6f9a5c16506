/*
 * Declares a handler contract that exposes the current model and a string provider, with setters
 * for delay, index and mode and a separate apply step.
 */
package app.main.ui.editor.view.contract;

import app.base.model.BaseModel;
import app.main.ui.editor.view.widget.provider.AppStringProvider;

public interface ClearTouchHandler extends app.base.mvp.BaseItem {

	void onShow();

	void clear();

	void setDelay(int delayMs);

	BaseModel currentItem();

	void setIndex(int index);

	AppStringProvider getProvider();

	void setMode(int mode);

	void apply();
}
