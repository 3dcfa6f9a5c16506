package app.editor.core.ui.background.presenter;

import app.editor.core.ui.model.document.host.page.Page;

/**
 * The presenter of the editor's pages panel.
 */
public interface PagePresenter {
    void onShow();

    Page getPage();

    void setPage(Page page);

    boolean isEditing();

    void hide();

    void destroy();

    void close();
}
