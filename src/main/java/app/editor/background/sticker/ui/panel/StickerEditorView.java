package app.editor.background.sticker.ui.panel;

import android.content.Context;
import android.graphics.Bitmap;

import app.common.render.engine.core.filter.preset.ParamListener;
import app.editor.background.sticker.History;
import app.editor.background.sticker.adjust.Adjustments;
import app.editor.background.sticker.data.filter.preset.action.ActionHandler;
import app.editor.background.sticker.ui.panel.dialog.DialogHost;
import app.editor.background.sticker.ui.state.ActiveAction;
import app.editor.background.sticker.ui.state.EditorModel;
import app.editor.background.sticker.ui.state.EditorSettings;
import app.editor.background.sticker.ui.state.LayerEntry;
import app.editor.background.sticker.ui.state.LayerFactory;
import app.editor.background.sticker.ui.state.LayerState;
import app.editor.background.sticker.ui.state.PendingSource;
import app.editor.layer.StickerCanvas;

import java.util.List;

/**
 * The sticker editor as its filter panel sees it: the canvas, the filter model and session, and the
 * parameter dialog.
 */
public interface StickerEditorView {
    Context getEditorContext();

    /** Shows the parameter dialog in the panel area. */
    void showDialog(DialogHost dialog, int flags);

    private static app.editor.background.sticker.StickerEditorView hub(StickerEditorView v) {
        return (app.editor.background.sticker.StickerEditorView) v;
    }

    static boolean isCommitOnClose(StickerEditorView v) {
        return hub(v).commitOnClose;
    }

    static StickerCanvas getStickerEditor(StickerEditorView v) {
        return hub(v).canvas;
    }

    static EditorModel getModel(StickerEditorView v) {
        return hub(v).model;
    }

    static void setSettings(StickerEditorView v, Adjustments adjustments) {
        hub(v).canvas.setBackgroundEditRendererBean(adjustments);
    }

    static LayerFactory getLayerFactory(StickerEditorView v) {
        return hub(v).layerFactory;
    }

    static PendingSource getPendingSource(StickerEditorView v) {
        return hub(v).pendingSource;
    }

    static void setPendingSource(StickerEditorView v, PendingSource source) {
        hub(v).pendingSource = source;
    }

    static History getHistory(StickerEditorView v) {
        return hub(v).history;
    }

    static ActiveAction getActiveAction(StickerEditorView v) {
        return hub(v).activeAction;
    }

    /** Renders the model's action and settings anew over the background's source. */
    static void applyLayers(StickerEditorView v, EditorSettings settings, List<LayerEntry> layers) {
        hub(v).renderPreview(hub(v).activeAction.previous);
    }

    static void endEditing(StickerEditorView v) {
        hub(v).filterEditing = false;
    }

    static void beginEditing(StickerEditorView v, boolean restoring) {
        hub(v).filterEditing = true;
    }

    static void clearPending(StickerEditorView v) {
        hub(v).pendingRequest = null;
        hub(v).pendingResult = null;
    }

    static void setEditingAction(StickerEditorView v, ActionHandler action) {
        hub(v).editingAction = action;
    }

    static int getEditMode(StickerEditorView v) {
        return hub(v).editMode;
    }

    static LayerState getLayerState(StickerEditorView v) {
        return hub(v).layerState;
    }

    /** Lets the intensity slider move the filter, or not. */
    static void setSwipeEnabled(StickerEditorView v, boolean enabled) {
        hub(v).setIntensityEnabled(enabled);
    }

    /** Takes the background back to how {@code saved} left it. */
    static void restoreAction(StickerEditorView v, ActionHandler saved) {
        hub(v).renderPreview(saved);
    }

    /** The background's picture before any filter. */
    static Bitmap getLayerSource(StickerEditorView v) {
        return hub(v).canvas.sourceBitmap;
    }

    static void refresh(StickerEditorView v) {
        hub(v).canvas.refresh();
    }

    /** Leaves the edit sub-mode without its changes. */
    static void cancelEdit(StickerEditorView v) {
        hub(v).editMode = 0;
        hub(v).renderPreview(hub(v).activeAction.saved);
    }

    static void setEditKey(StickerEditorView v, String key) {
        hub(v).editKey = key;
    }

    static void setEditTag(StickerEditorView v, String tag) {
        hub(v).editTag = tag;
    }

    /** Opens the parameter dialog of the edit key; {@code callback} hears when it applies. */
    static void setEditCallback(StickerEditorView v, ParamListener callback) {
        hub(v).openParamDialog(callback);
    }

    static void requestAction(StickerEditorView v, ActionHandler action, app.editor.background.sticker.StickerEditorView.Result result) {
        hub(v).pendingRequest = action;
        hub(v).pendingResult = result;
    }

    /** Renders the requested action over the background's source, then tells its result. */
    static void sendAction(StickerEditorView v) {
        hub(v).sendRequest();
    }
}
