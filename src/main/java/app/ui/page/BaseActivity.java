/*
 * Contract for a page with a generic model type. It covers building a view from an inflater,
 * lifecycle callbacks, back handling, drag state, a minimum drag height and an attached menu item.
 */
package app.ui.page;

import android.view.LayoutInflater;
import android.view.View;

import app.ui.menu.MenuItem;

public interface BaseActivity<IOperation> {
    View createView(LayoutInflater inflater);

    void setDragging(boolean b);

    boolean onBackPressed();

    boolean isDragging();

    void setMenuItem(MenuItem uu);

    void onResume();

    void onPause();

    void setModel(IOperation realQuestionPageModel);

    MenuItem getMenuItem();

    int getDragMinHeight(View popupMenu);

    IOperation getModel();

    void onDestroy();

    void onStart();

    void onInflated();
}
