/*
 * Connects the background and sticker picker panel to StickerEditorView, turning panel events into
 * edits of the view's editor, history and page state. When the edit mode switches to 0,
 * onEditModeChanged saves the current background bitmap, element copy and mask. Item clicks and
 * imports then either preview a new background through loadBackground, add a sticker, open an
 * image, or replace the background. A preview sets pending, which onConfirm commits as a
 * BackgroundChangeAction and close undoes from the saved state. Both onConfirm and close end by
 * resetting edit mode 0, the selection and the pending action.
 */
package editor.app.main.ui.sticker.view;

import android.graphics.Bitmap;

import com.telsalix.cameraorpcts.R;

import common.core.base.util.StringDecoder;
import editor.app.main.ui.element.LayerElement;
import app.ui.corner.LayerMask;
import editor.app.main.ui.layer.mask.MaskElement;
import editor.app.main.ui.resource.background.model.item.ActionHandler;
import editor.app.main.ui.settings.AdSettings2;
import editor.app.main.ui.sticker.history.BackgroundChangeAction;
import editor.app.main.ui.sticker.history.MaskState;
import editor.app.main.ui.sticker.loader.ImageLoader;
import editor.app.main.ui.sticker.loader.Tasks;
import editor.app.main.ui.sticker.panel.BitmapLoader;
import editor.app.main.ui.sticker.panel.BitmapLoaderDefaults;
import editor.app.main.ui.sticker.view.page.CacheWriter;
import editor.app.main.ui.sticker.view.page.MaskPage;
import editor.app.main.ui.util.PathUtils;
import editor.app.main.util.ToastUtils;
import editor.base.page.BasePage;
import editor.lib.core.view.pager.base.callback.PageCallback;

public class StickerEditorViewCallback implements BitmapLoader {

    /**
     * Background bitmap saved by onEditModeChanged(0); close puts it back only when wasMaskMode is
     * set, and both close and onConfirm drop it.
     */
    public Bitmap backgroundBitmap;

    /**
     * Item whose bitmap is being previewed; onConfirm reads its id to build the committed
     * background element.
     */
    public ActionHandler pendingAction;

    /**
     * Copy of the editor's background element taken at mode 0, put back by close together with
     * backgroundBitmap.
     */
    public LayerElement backgroundLayerElement;

    /**
     * Built by loadBackground from the source string and item; onConfirm runs it on the view
     * before committing.
     */
    public AdSettings2 pendingSettings;

    /**
     * Value of hasOriginalBackground at mode 0; it picks between restoring the saved bitmap and
     * calling resetBackground in close.
     */
    public boolean wasMaskMode;

    /**
     * Page from the latest onPageSelected call.
     */
    public BasePage page;

    /**
     * Last mode given to onEditModeChanged; previews are committed or undone only while it is 0.
     */
    public int editMode;

    public final StickerEditorView view;

    /**
     * Set to true only at the end of a successful loadBackground, after pendingAction and
     * pendingSettings are assigned; only onEditModeChanged sets it back to false.
     */
    public boolean pending = false;

    /**
     * Background mask saved at mode 0; it is hidden during a preview and either shown again by
     * close or turned into a MaskState by onConfirm.
     */
    public LayerMask mask = null;

    public ActionHandler currentAction = null;

    /**
     * Built once with this instance and handed to the view on every page selection.
     */
    public PageCallback pageCallback = new BackgroundPageCallback(this);

    public StickerEditorViewCallback(StickerEditorView stickerEditorView) {
        this.view = stickerEditorView;
    }

    public static ActionHandler getCurrentAction(StickerEditorViewCallback stickerEditorViewCallback) {
        return stickerEditorViewCallback.currentAction;
    }

    public static BasePage getPage(StickerEditorViewCallback stickerEditorViewCallback) {
        return stickerEditorViewCallback.page;
    }

    /**
     * Undoes an uncommitted preview; with no preview, or outside mode 0, it only resets scroll,
     * edit mode, selection and pending action.
     */
    @Override
    public void close() {
        // Moves the page scroll back to offset 0 before the panel state is reset.
        StickerEditorView.dispatchPageScroll(this.view, 0.0f, 0);
        if (this.pending && this.editMode == 0) {
            // Restore the background that was shown before the panel opened
            if (this.wasMaskMode) {
                StickerEditorView.getEditor(this.view).setBitmap(this.backgroundBitmap);
                StickerEditorView.getEditor(this.view).setBackgroundLayerElement(this.backgroundLayerElement);
            } else {
                StickerEditorView.getEditor(this.view).resetBackground();
            }
            // The mask that loadBackground hid is shown and redrawn again.
            MaskElement maskElement = this.mask;
            if (maskElement != null) {
                maskElement.setHidden(false);
                StickerEditorView.getEditor(this.view).refreshMask(this.mask);
            }
            StickerEditorView.getEditor(this.view).invalidate();
        }
        // Dropped here so the saved bitmap is not kept after the panel closes.
        this.backgroundBitmap = null;
        StickerEditorView.getEditor(this.view).setEditMode(0);
        StickerEditorView.clearSelection(this.view);
        StickerEditorView.setPendingAction(this.view, null);
    }

    @Override
    public void onPageSelected(ActionHandler actionHandler, BasePage basePage) {
        this.currentAction = actionHandler;
        if (actionHandler != null) {
            // The view's mask is set from the chosen item's id whenever an item comes with the
            // page.
            StickerEditorView.setMask(this.view, actionHandler.getId());
            // Page is still the previously selected one here, since it is reassigned only after
            // these checks.
            if (this.page instanceof MaskPage) {
                StickerEditorView.setPendingText(this.view, StringDecoder.decode(""));
            }
            if (this.page instanceof CacheWriter) {
                StickerEditorView.setPendingText(this.view, StringDecoder.decode(""));
            }
        }
        this.page = basePage;
        StickerEditorView.setPageCallback(this.view, this.pageCallback);
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        StickerEditorView.dispatchPageScroll(this.view, f, i2);
    }

    /**
     * Commits the previewed background: runs its settings, builds a new background element from
     * pendingAction and records it in history.
     */
    @Override
    public void onConfirm() {
        StickerEditorView.dispatchPageScroll(this.view, 0.0f, 0);
        if (this.pending && this.editMode == 0) {
            AdSettings2 settings = this.pendingSettings;
            if (settings != null) {
                StickerEditorView.runAction(this.view, settings);
            }
            StickerEditorView.getEditor(this.view).applyBackground();
            // The applied background element's state is reset to 0 before the replacement element
            // is created.
            StickerEditorView.getEditor(this.view).getBackgroundLayerElement().state = 0;
            // pendingAction is not null here because loadBackground assigns it before setting
            // pending.
            LayerElement element = StickerEditorView.getEditor(this.view).createBackgroundElement(this.pendingAction.getId());
            element.setSource(this.pendingAction);
            LayerMask layerMask = this.mask;
            MaskState maskState;
            // An existing mask is saved as a MaskState sized to the sticker page's mask size, then
            // removed from the sticker view.
            if (layerMask != null) {
                maskState = MaskState.from(layerMask, StickerEditorView.getStickerPage(this.view).getMaskSize());
                StickerEditorView.getEditor(this.view).getStickerView().setBackgroundLayerMask(null);
            } else {
                maskState = null;
            }
            // The mask state is stored on the background state before that state is passed to
            // BackgroundChangeAction.of.
            StickerEditorView.getState(this.view).background.mask = maskState;
            BackgroundChangeAction apply = BackgroundChangeAction.of(StickerEditorView.getState(this.view), element);
            StickerEditorView.getState(this.view).addAction(apply);
            StickerEditorView.getRefresher(this.view).refresh();
        }
        StickerEditorView.getEditor(this.view).setEditMode(0);
        StickerEditorView.clearSelection(this.view);
        StickerEditorView.setPendingAction(this.view, null);
        this.backgroundBitmap = null;
    }

    /**
     * Called on every mode change; only mode 0 saves a new state, but any mode clears pending, so
     * a preview from an earlier session is never committed.
     */
    @Override
    public void onEditModeChanged(int i) {
        this.editMode = i;
        if (i == 0) {
            // Snapshot the current background so it can be restored on close
            StickerEditorView.setCurrentAction(this.view, null);
            this.backgroundBitmap = StickerEditorView.getEditor(this.view).getBackgroundBitmap();
            this.wasMaskMode = this.view.hasOriginalBackground();
            this.pendingSettings = null;
            this.pendingAction = null;
            // The copy() result is kept rather than the live element, whose filter, crop and other
            // fields loadBackground clears.
            this.backgroundLayerElement = StickerEditorView.getEditor(this.view).getBackgroundLayerElement().copy();
            MaskElement backgroundLayerMask = StickerEditorView.getEditor(this.view).getStickerView().getBackgroundLayerMask();
            if (backgroundLayerMask != null) {
                // The cast relies on the sticker view's background mask being a LayerMask.
                this.mask = (LayerMask) backgroundLayerMask;
            } else {
                this.mask = null;
            }
        }
        this.pending = false;
    }

    /**
     * Shows a loading state, registers a one-off Tasks listener and starts the import.
     */
    @Override
    public void onImportClicked() {
        StickerEditorView.setLoading(this.view, true);
        StickerEditorView.getPageLoader(this.view).show(false);
        Tasks.setListener((i, i2, actionHandler) -> {
            // Result code 3 shows a message, but the cleanup below still runs.
            if (i == 3) {
                ToastUtils.show(StickerEditorView.getContext(this.view), R.string.ald);
            }
            StickerEditorView.setLoading(this.view, false);
            StickerEditorView.getPageLoader(this.view).dismiss();
            // The listener and task list are cleared before the result is used, so cleanup happens
            // even when no handler comes back.
            Tasks.setListener(null);
            Tasks.clear();
            if (actionHandler == null) {
                return;
            }
            loadBackground(StringDecoder.decode(""), actionHandler);
            MaskPage maskPage = StickerEditorView.getStickerPage(this.view).getMaskPage();
            if (maskPage == null) {
                return;
            }
            // After previewing the import, the mask page, if there is one, selects the item by
            // position and id.
            maskPage.selectItem(i2, actionHandler.getId());
        });
        Tasks.start(StickerEditorView.getContext(this.view));
    }

    /**
     * Routes a click by category i and subtype i2; a category outside 0 to 4 does nothing.
     */
    @Override
    public void onItemClicked(ActionHandler actionHandler, int i, int i2) {
        // In mode 0, clicking the item whose path equals the view's current key is ignored.
        if (this.editMode == 0 && StickerEditorView.getCurrentKey(this.view) != null && StickerEditorView.getCurrentKey(this.view).equals(actionHandler.getPath())) {
            return;
        }
        if (i != 0) {
            if (i == 1 || i == 2 || i == 3) {
                // Subtype 13 adds the item to recent entries and subtype 16 goes on directly; both
                // then reach the shared code below, and subtype 15 opens the image instead.
                if (i2 != 13) {
                    if (i2 == 15) {
                        // The layer limit is 15: with 15 layers the formatted message is shown and
                        // nothing is opened.
                        if (StickerEditorView.getHistory(this.view).getLayerCount() >= 15) {
                            String format = String.format(StickerEditorView.getContext(this.view).getResources().getString(R.string.a2n), 15);
                            ToastUtils.show(StickerEditorView.getContext(this.view), format);
                            return;
                        }
                        this.view.openImage(actionHandler.getPath(), 1);
                        return;
                    }
                    if (i2 != 16) {
                        return;
                    }
                } else {
                    this.view.addToRecent(actionHandler);
                }
                // When the view holds pending settings, the click replaces the background and
                // closes the panel instead of adding a sticker.
                if (StickerEditorView.getPendingSettings(this.view) != null) {
                    StickerEditorView.replaceBackground(this.view, StickerEditorView.getPendingSettings(this.view), actionHandler.getPath(), actionHandler.getId());
                    close();
                    return;
                }
                if (StickerEditorView.getHistory(this.view).getLayerCount() >= 15) {
                    String format2 = String.format(StickerEditorView.getContext(this.view).getResources().getString(R.string.a2n), 15);
                    ToastUtils.show(StickerEditorView.getContext(this.view), format2);
                    return;
                }
                // Adds a sticker with type 0 for subtype 13 and 4 for subtype 16; for example i=2,
                // i2=16, 14 layers and no pending settings adds type 4 and then refreshes the
                // view.
                StickerEditorView.getHistory(this.view).addSticker(actionHandler, StickerEditorView.getEditor(this.view), i2 == 13 ? 0 : 4, () -> StickerEditorView.refresh(this.view));
            } else if (i == 4) {
                String path = actionHandler.getPath();
                // Paths under the resolved prefix, or any path while the view's pending action has
                // type 4, replace the background directly.
                if (path.startsWith(PathUtils.resolve(StringDecoder.decode("")))) {
                    this.view.setSelectedPath(path);
                    StickerEditorView.replaceBackground(this.view, StickerEditorView.getPendingSettings(this.view), path, "");
                    close();
                } else if (StickerEditorView.getPendingAction(this.view) != null && StickerEditorView.getPendingAction(this.view).type == 4) {
                    this.view.setSelectedPath(path);
                    StickerEditorView.replaceBackground(this.view, StickerEditorView.getPendingSettings(this.view), path, "");
                    close();
                } else {
                    // Any other path resets scroll and edit mode, then opens the image with mode
                    // 6.
                    StickerEditorView.dispatchPageScroll(this.view, 0.0f, 0);
                    StickerEditorView.getEditor(this.view).setEditMode(0);
                    this.view.openImage(path, 6);
                }
            }
        } else {
            // Category 0 previews a background; the source string depends on whether i2 is 10, 14
            // or another value.
            String source = StringDecoder.decode("");
            if (i2 != 10) {
                if (i2 == 14) {
                    source = StringDecoder.decode("");
                }
            } else {
                source = StringDecoder.decode("");
            }
            loadBackground(source, actionHandler);
        }
    }

    /**
     * Loads the item's bitmap asynchronously; a null bitmap leaves all state as it was, so pending
     * stays unchanged.
     */
    public final void loadBackground(final String str, final ActionHandler actionHandler) {
        ImageLoader.loadBitmap(StickerEditorView.getContext(this.view), actionHandler.getPath(), bitmap -> {
            if (bitmap != null) {
                // Hide the mask while the new background is previewed
                MaskElement maskElement = this.mask;
                if (maskElement != null) {
                    maskElement.setHidden(true);
                    StickerEditorView.getEditor(this.view).refreshMask(this.mask);
                }
                // Filter, adjustment, crop, transform and effect are cleared so earlier edits are
                // not applied to the new bitmap.
                StickerEditorView.getEditor(this.view).getBackgroundLayerElement().filter = null;
                StickerEditorView.getEditor(this.view).getBackgroundLayerElement().adjustment = null;
                StickerEditorView.getEditor(this.view).getBackgroundLayerElement().crop = null;
                StickerEditorView.getEditor(this.view).getBackgroundLayerElement().transform = null;
                StickerEditorView.getEditor(this.view).getBackgroundLayerElement().effect = null;
                StickerEditorView.getEditor(this.view).setBitmap(bitmap);
                this.pendingAction = actionHandler;
                StickerEditorView.getRefresher(this.view).refresh();
                StickerEditorView.getEditor(this.view).invalidate();
                StickerEditorView.setCurrentAction(this.view, actionHandler.getPath());
                this.view.addToRecent(actionHandler);
                this.pendingSettings = new AdSettings2(str, actionHandler);
                // Set last, after every field that onConfirm and close depend on has been
                // assigned.
                this.pending = true;
            }
        });
    }

    /**
     * Tab changes are handled by the shared BitmapLoaderDefaults implementation.
     */
    @Override
    public void onTabSelected(int i) {
        BitmapLoaderDefaults.onTabSelected(this, i);
    }
}
