/*
 * Presents pages in a sticker editor by driving a StickerEditorView through its static accessors.
 * onShow attaches the shared pageListener callback, marks the view as loading, seeds currentPage
 * from the host's provider and puts the root page id on the layer stack before handing layers to
 * the navigator. setPage either switches at once or, for unlocked supported pages outside editing
 * mode, parks the page in pendingPage until pageListener's onReady switches it. In every path
 * currentPage changes and the navigator gets a push only inside a successful switch callback, so
 * currentPage and pendingPage are the state these paths share.
 */
package app.editor.core.ui.background.sticker;

import app.ads.core.core.core.host.Host;
import app.editor.core.core.DeviceUtils;
import app.editor.core.ui.Strings;
import app.editor.core.ui.background.presenter.PagePresenter;
import app.editor.core.ui.background.presenter.Presenters;
import app.editor.core.ui.model.document.host.page.Page;
import app.editor.core.ui.util.DateParser;

public class StickerPagePresenter implements PagePresenter {
    private final StickerEditorView editor;

    /**
     * Page last switched to successfully, or created by getPage; setPage compares its id to skip
     * reselecting the same page.
     */
    public Page currentPage = null;
    /**
     * Page waiting for pageListener.onReady; it is set only on setPage's deferred path and stays
     * set after a switch.
     */
    public Page pendingPage = null;


    public StickerPagePresenter(StickerEditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onShow() {
        // The listener is attached before loading starts, so a readiness callback during setup
        // reaches pageListener.
        StickerEditorView.setPageListener(editor, pageListener);

        StickerEditorView.setLoading(editor, true);
        StickerEditorView.setMode(editor, 6);

        // 초기 페이지 설정
        if (StickerEditorView.getHost(editor) != null && StickerEditorView.getHost(editor).provider != null) {
            // currentPage stays null when there is no host or provider, so the first setPage call
            // never returns early.
            currentPage = StickerEditorView.getHost(editor).provider;
        }

        // The root page id is added before setLayers, so the navigator receives a stack that
        // already contains it.
        StickerEditorView.getLayerStack(editor).add(StickerEditorView.getRootPage(editor).getId());

        // 레이어 리스트를 Navigator에 전달
        StickerEditorView.getNavigator(editor).setLayers(
                StickerEditorView.getLayerManager(editor).getLayersList(),
                StickerEditorView.getLayerStack(editor)
        );

        DateParser.show(
                Strings.get(""),
                StickerEditorView.getFirstPresenter(editor) != null ? StickerEditorView.firstPresenter(editor).currentPage : null,
                StickerEditorView.getSecondPresenter(editor) != null ? StickerEditorView.secondPresenter(editor).pendingPage : null,
                Strings.get(""),
                null,
                null,
                StickerEditorView.getLoaderHolder(editor) != null ? StickerEditorView.loaderHolder(editor).loader : null,
                StickerEditorView.getThirdHolder(editor) != null ? StickerEditorView.thirdHolder(editor).pageListener : null,
                0L,
                0L

        );
    }

    @Override
    public Page getPage() {
        // Each call asks the navigator for a new page and overwrites currentPage, so a later
        // setPage with that page's id returns early.
        currentPage = StickerEditorView.getNavigator(editor).createPage();

        return currentPage;
    }

    @Override
    public void destroy() {
        StickerEditorView.detachPage(editor);
    }

    @Override
    public void hide() {
        StickerEditorView.setVisible(editor, true);
        StickerEditorView.clearPages(editor);
        StickerEditorView.setTitle(editor, Strings.get(""));
    }

    @Override
    public void setPage(Page page) {
        // Example: with currentPage id "a", a page with id "a" does nothing; page must be non-null
        // because getId is called on it.
        if (currentPage != null && currentPage.getId().equals(page.getId())) return;

        if (StickerEditorView.getPageChangeListener(editor) != null) {
            StickerEditorView.getPageChangeListener(editor).notifyPageChange(page);
        }

        // Editing mode switches immediately and also reports stack changes; outside it, locked or
        // unsupported pages switch immediately and other pages are deferred.
        if (StickerEditorView.isEditing(editor)) {
            StickerEditorView.setPageListener(editor, pageListener);
            // A failed load leaves currentPage, interactivity and the navigator untouched, so the
            // previous page stays selected.
            StickerEditorView.switchPage(editor, page,loadSuccess -> {
                if (loadSuccess) {
                    currentPage = page;
                    StickerEditorView.setInteractive(editor, !page.isLocked());
                    if (StickerEditorView.getPageListener(editor) != null) {
                        StickerEditorView.getPageListener(editor).onPageSelected(currentPage);

                        // The stack-change notification is skipped while the view is restoring, so
                        // rebuilding state is not reported as a new change.
                        if(!StickerEditorView.isRestoring(editor)) {
                            StickerEditorView.getPageListener(editor).onStackChanged();
                        }

                    }

                    StickerEditorView.getNavigator(editor).push(page);
                }
            });
            // refresh runs right after switchPage is issued rather than in the callback, so it
            // does not wait for the load result.
            StickerEditorView.refresh(editor);

        } else {
            if (page.isLocked() || !Host.Compat.isSupported(page.getId())) {
                StickerEditorView.switchPage(editor, page, load성 -> {
                    if (load성) {
                        currentPage = page;
                        StickerEditorView.setInteractive(editor, !page.isLocked());
                        if (StickerEditorView.getPageListener(editor) != null) {
                            StickerEditorView.getPageListener(editor).onPageSelected(currentPage);
                        }
                        StickerEditorView.getNavigator(editor).push(page);

                    }
                });
                StickerEditorView.refresh(editor);


            } else {
                // Deferred path: the page and its id are handed to the view, and the actual switch
                // happens in pageListener.onReady.
                pendingPage = page;
                StickerEditorView.setPendingPageId(editor, page.getId());
                StickerEditorView.setSubtitle(editor, Strings.get(""));
                StickerEditorView.setHint(editor, Strings.get(""));
                StickerEditorView.bindPageListener(editor, pageListener);


            }
        }


    }

    @Override
    public boolean isEditing() {
        return StickerEditorView.isEditing(editor);
    }

    @Override
    public void close() {
        Presenters.release(this);
    }

    /**
     * Shared callback from onShow and setPage; onReady does nothing when no page is pending, and
     * chooses its path from the view's current editing state.
     */
    public Host.Callback pageListener = new Host.Callback() {
        @Override
        public void onReady() {
            if (StickerEditorView.isEditing(editor)) {
                if (pendingPage != null) {
                    // Only in editing mode is the pending page marked busy before the switch.
                    pendingPage.setBusy(true);
                    StickerEditorView.switchPage(editor, pendingPage, loadSuccess -> {
                        if (loadSuccess) {
                            if (StickerEditorView.getPageListener(editor) != null) {
                                StickerEditorView.getPageListener(editor).onPageSelected(pendingPage);
                            }
                            currentPage = pendingPage;
                            StickerEditorView.getNavigator(editor).push(pendingPage);
                        }
                    });
                    StickerEditorView.refresh(editor);
                }
            } else {
                if (pendingPage != null) {
                // 지원되지 않는 기기라면 요청을 등록하고 로드된 상태로 표시
                if (!DeviceUtils.isSupported()) {
                    app.data.core.page.request.core.RequestQueue.addRequest(pendingPage.getId());
                    pendingPage.setLoaded(true);
                }
                    // The switch proceeds whether or not the device check queued a request and
                    // marked the page loaded.
                    StickerEditorView.switchPage(editor, pendingPage, loadSuccess -> {
                        if (loadSuccess) {
                            if (StickerEditorView.getPageListener(editor) != null) {
                                StickerEditorView.getPageListener(editor).onPageSelected(pendingPage);
                            }
                            // onPageSelected runs before currentPage is reassigned, so during that
                            // notification currentPage still holds the previous page.
                            currentPage = pendingPage;
                            StickerEditorView.getNavigator(editor).push(pendingPage);
                        }
                    });
                    StickerEditorView.refresh(editor);
                }
            }
        }
    };
}
