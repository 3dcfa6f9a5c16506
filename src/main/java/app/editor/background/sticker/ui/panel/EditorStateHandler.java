package app.editor.background.sticker.ui.panel;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.List;

import app.common.render.engine.core.filter.preset.ParamListener;
import app.common.render.engine.core.filter.preset.Registry;
import common.core.base.util.StringDecoder;
import app.editor.background.sticker.adjust.Adjustments;
import app.editor.background.sticker.data.filter.preset.action.ActionHandler;
import app.editor.core.photo.render.effects.EffectSticker;
import app.editor.background.sticker.layers.model.Layer;
import app.ui.corner.LayerMask;
import app.editor.background.sticker.ui.common.EditPanel;
import app.editor.background.sticker.ui.panel.dialog.DialogHost;
import app.editor.background.sticker.ui.state.ApplyTask;
import app.editor.background.sticker.ui.state.EditorSettings;
import app.editor.background.sticker.ui.state.LayerEntry;
import app.mask.model.MaskInfo;

/**
 * Panel callback of the sticker editor. Tracks the applied filter action
 * and commits or reverts it when the panel closes.
 */
public class EditorStateHandler implements EditPanel {

    /**
     * Receives the result of the parameter dialog opened for the pending action.
     */
    public ParamListener callback = new ParamListener() {

        /**
         * Called when the pending action has been applied.
         */
        @Override
        public void onApplied() {
            // The committed flag makes hasChanged() report true from now on, whatever the
            // previous-action keys say.
            committed = true;
            // The pending action becomes current only once the dialog reports it applied; until
            // then a repeat request for it is not filtered out by onAction.
            currentAction = pendingAction;
        }
    };
    /**
     * Reference to parent editor view.
     */
    public final StickerEditorView editorView;
    /**
     * Indicates if currently in edit sub-mode.
     */
    public boolean editModeOn;
    /**
     * Action currently applied.
     */
    public ActionHandler currentAction;
    /**
     * Action waiting for parameter input.
     */
    public ActionHandler pendingAction;

    /**
     * Previous action of the active action, captured when the panel is shown.
     */
    public ActionHandler savedAction;
    /**
     * Set once an action has been applied in this session.
     */
    public boolean committed;
    /**
     * Background mask captured when the panel is shown.
     */
    public LayerEntry backgroundMask;

    /**
     * Creates state handler for given editor view.
     *
     * @param editorView Parent editor view instance
     */
    public EditorStateHandler(StickerEditorView editorView) {
        this.editorView = editorView;
        this.savedAction = null;
        this.editModeOn = false;
        this.committed = false;
        this.currentAction = null;
        this.pendingAction = null;
    }

    /**
     * Performs cleanup operations for editor closure.
     * Commits or cancels changes based on editing state.
     */
    @Override
    public void close() {
        // This path returns early. commitChanges() does its own endEditing, setEditMode(0) and
        // setEditingAction(null) in place of the cleanup at the end of this method.
        if (StickerEditorView.isCommitOnClose(editorView)) {
            commitChanges();
            return;
        } else if (editModeOn) {
            // In edit sub-mode, closing discards all layers, settings and the background mask. It
            // then rebuilds the canvas from the pending source alone.
            StickerEditorView.getStickerEditor(editorView).reset();
            // Reset to default settings
            StickerEditorView.getModel(editorView).settings = EditorSettings.defaults();
            StickerEditorView.setSettings(editorView, new Adjustments());
            StickerEditorView.getStickerEditor(editorView).getStickerLayout().clearLayout();
            StickerEditorView.getLayerFactory(editorView).getLayers().clear();
            StickerEditorView.getStickerEditor(editorView).getStickerView().setBackgroundLayerMask(null);
            // Preserve bitmap and its source path before reset
            Bitmap currentBitmap = null;
            String currentPath = null;

            if (StickerEditorView.getPendingSource(editorView) != null) {
                currentBitmap = StickerEditorView.getPendingSource(editorView).getBitmap();
                // The fallback bitmap is paired with fallbackPath, so the sticker's uri always
                // names the bitmap that was actually used.
                if (currentBitmap == null) {
                    currentBitmap = StickerEditorView.getPendingSource(editorView).getFallbackBitmap();
                    currentPath = StickerEditorView.getPendingSource(editorView).fallbackPath;
                } else {
                    currentPath = StickerEditorView.getPendingSource(editorView).path;
                }
            }

            // Restore bitmap as a fresh sticker layer
            if (currentBitmap != null) {
                 EffectSticker lyr = StickerEditorView.getLayerFactory(editorView)
                        .createSticker(StickerEditorView.getStickerEditor(editorView), 1, currentBitmap);
                 lyr.getStickerInfo().uri = currentPath;
 
                 LayerEntry res = LayerEntry.of(lyr,
                        StickerEditorView.getLayerFactory(editorView).findSticker(lyr).getParams());
                 StickerEditorView.getModel(editorView).addLayer(res);
            }

            // Release the pending source
            StickerEditorView.setPendingSource(editorView, null);

            StickerEditorView.getModel(editorView).setCallback(null);
            StickerEditorView.getHistory(editorView).save();
        } else if (hasChanged()) {
            // Persist previous action and layer snapshot before exiting
            if (StickerEditorView.getActiveAction(editorView) != null) {
                // Puts back the previous action captured in onShow(), discarding whatever the
                // session linked in its place.
                StickerEditorView.getActiveAction(editorView).previous = savedAction;
            }
            EditorSettings st = StickerEditorView.getModel(editorView).settings;
            // Restores the background mask frozen in onShow(); it is null if none existed then.
            st.mask = backgroundMask;
            List<LayerEntry> layers = StickerEditorView.getModel(editorView).layers;
            StickerEditorView.applyLayers(editorView, st, layers);
        }

        StickerEditorView.endEditing(editorView);
        StickerEditorView.getStickerEditor(editorView).setEditMode(0);
        // Clear active and pending edit sources
        StickerEditorView.clearPending(editorView);
        StickerEditorView.setEditingAction(editorView, null);
    }

    /**
     * Performs initial setup when entering editor.
     * Captures editor state and initializes flags.
     */
    @Override
    public void onShow() {
        // Mode 2 means edit sub-mode. It is forced off below when there is no active action or it
        // has no previous action.
        editModeOn = StickerEditorView.getEditMode(editorView) == 2;

        // Remember the action the active action was based on
        if (StickerEditorView.getActiveAction(editorView) != null && StickerEditorView.getActiveAction(editorView).previous != null) {
            savedAction = StickerEditorView.getActiveAction(editorView).previous;
        } else {
            savedAction = null;
            editModeOn = false;
        }

        // Normalize selection and layers before handling
        if (!editModeOn) {
            // Only outside edit sub-mode is the model resynced from the canvas layers. In edit
            // sub-mode the model is left as it is.
            StickerEditorView.getLayerFactory(editorView)
                    .select(StickerEditorView.getLayerState(editorView).getKey());

            // Restore model state to match canvas state
            StickerEditorView.getModel(editorView)
                    .restoreLayers(StickerEditorView.getStickerEditor(editorView).getLayersList(),
                            StickerEditorView.getLayerFactory(editorView));
        }

        // Capture and freeze bg mask
        Layer m = StickerEditorView.getStickerEditor(editorView).getStickerView()
                .getBackgroundLayerMask();
        if (m != null) {
            backgroundMask = LayerEntry.of(m, StickerEditorView.getLayerState(editorView).getMask());
        } else {
            backgroundMask = null;
        }

        // Per-session state is reset on every show; getCurrentAction() then refills currentAction
        // from the model.
        committed = false;
        currentAction = null;

        // Enable swiping only for a non-empty action
        ActionHandler action = getCurrentAction();
        // With no action, the swipe setting is left unchanged.
        if (action != null) {
            StickerEditorView.setSwipeEnabled(editorView, !action.isEmpty());
        }
    }

    /**
     * Reads the current action from the model and remembers it.
     *
     * @return Active action or null
     */
    @Override
    public ActionHandler getCurrentAction() {
        // This getter also overwrites the currentAction field, which onAction uses to skip
        // repeats.
        currentAction = StickerEditorView.getModel(editorView).getAction();
        return currentAction;
    }

    /**
     * Updates model with current editor settings and applies changes.
     * Called during cleanup operations.
     */
    @Override
    public void commitChanges() {
        StickerEditorView.beginEditing(editorView, false);
        // Commit happens only outside edit sub-mode, when something changed and there is an active
        // action. In edit sub-mode the edit is cancelled instead.
        if (!editModeOn && hasChanged() && StickerEditorView.getActiveAction(editorView) != null) {
            StickerEditorView.restoreAction(editorView, StickerEditorView.getActiveAction(editorView).saved);
            StickerEditorView.getModel(editorView).settings.mask = backgroundMask;
            MaskInfo mask = StickerEditorView.getLayerState(editorView).getMask();
            // The layer found for the mask is cast to LayerMask; a null result is skipped.
            LayerMask ma = (LayerMask) StickerEditorView.getLayerFactory(editorView).findLayer(mask);
            if (ma != null) {
                ma.clearMask();
                ma.invalidate();
            }

            for (Layer l : StickerEditorView.getStickerEditor(editorView).getLayersList()) {
                // Each effect sticker is released and its mask cleared before the model action is
                // replaced with a new ApplyTask.
                if (l instanceof EffectSticker) {
                    EffectSticker f = (EffectSticker) l;
                    f.release();

                    LayerMask m = f.getMask();
                    if (m != null) {
                        m.invalidate();
                        m.clearMask();
                    }
                }
            }
            // The task is built on the active action's previous action, which is the one restored
            // in close() or captured at show.
            ApplyTask h = ApplyTask.create(
                            StickerEditorView.getModel(editorView),
                            editorView.getEditorContext(),
                            StickerEditorView.getStickerEditor(editorView),
                    StickerEditorView.getLayerSource(editorView),
                    StickerEditorView.getActiveAction(editorView).previous,
                            StickerEditorView.getLayerState(editorView).getMask(),
                            StickerEditorView.getLayerFactory(editorView));
            StickerEditorView.getModel(editorView).setAction(h);
            StickerEditorView.refresh(editorView);
        } else if (editModeOn && StickerEditorView.getActiveAction(editorView) != null) {
            StickerEditorView.cancelEdit(editorView);
        }

        // Ensure dialog exit ends in normal mode
        StickerEditorView.endEditing(editorView);
        StickerEditorView.getStickerEditor(editorView).setEditMode(0);
        // Clear the editing action reference
        StickerEditorView.setEditingAction(editorView, null);
    }

    /**
     * Handles dialog presentation requests.
     * Shows dialog with specified host handler.
     * 
     * @param dialog Dialog host handler to display
     */
    @Override
    public void onDialog(DialogHost dialog) {
        editorView.showDialog(dialog, 0);
    }

    /**
     * Handles action execution requests.
     * Opens the parameter dialog or applies a fixed preset.
     * 
     * @param action Action to process
     */
    @Override
    public void onAction(ActionHandler action) {
        // Prevent re-running the same action
        if (currentAction != null && currentAction.getKey().equals(action.getKey())) {
            return;
        }
        // Empty actions, and keys not in the Registry, always take the direct-apply path.
        if (!action.isEmpty() && Registry.contains(action.getKey())) {
            // Parametric op: open child dialog using action key
            pendingAction = action;
            StickerEditorView.setEditKey(editorView, action.getKey());
            StickerEditorView.setEditTag(editorView, StringDecoder.decode("FQ9UJTICH006GBU="));
            StickerEditorView.setEditCallback(editorView, callback);
        } else {
            // Fixed preset: apply directly
            StickerEditorView.requestAction(editorView, action, (a)->{
                // State changes only on success. Each success appends the action to the layer
                // state's list, even if an equal key is already there.
                if(a){
                    committed = true;
                    currentAction = action;
                    StickerEditorView.setSwipeEnabled(editorView, !action.isEmpty());
                    StickerEditorView.getLayerState(editorView).getLayers().add(currentAction);
                }
            });
            // The result callback is registered by requestAction() before sendAction() dispatches.
            StickerEditorView.sendAction(editorView);
        }
    }

    /**
     * Returns true if current settings differ from saved state.
     * Used to determine if changes need to be committed.
     * 
     * @return True if changes have been made
     */
    public final boolean hasChanged() {
        if (committed) {
            return true;
        }

        // With no saved previous action, any active action counts as a change.
        if (savedAction == null) {
            return StickerEditorView.getActiveAction(editorView) != null;
        }

        // A change is a different previous key. Example: saved key "a" and active previous "b"
        // gives true. A previous that is null against saved "a" also gives true.
        return StickerEditorView.getActiveAction(editorView) != null
                && !TextUtils.equals(
                StickerEditorView.getActiveAction(editorView).previous == null
                    ? null
                    : StickerEditorView.getActiveAction(editorView).previous.getKey(),
                    savedAction.getKey());
    }

}
