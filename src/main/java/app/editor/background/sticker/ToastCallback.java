/*
 * Background task callback that reports the outcome with a toast, using one string resource for
 * success and another for failure.
 */
package app.editor.background.sticker;

import com.telsalix.cameraorpcts.R;

import app.editor.core.ui.background.task.BackgroundTask;
import app.editor.core.util.ToastHelper;

public class ToastCallback implements BackgroundTask.Callback {
    public final StickerEditorView owner;

    public ToastCallback(StickerEditorView ownerView) {
        this.owner = ownerView;
    }

    @Override
    public void onSuccess() {
        // Success takes its context from the panel view; failure below takes it from the container
        // view.
        ToastHelper.show(StickerEditorView.getPanelView(this.owner).getContext(), R.string.ahd);
    }

    @Override
    public void onFailure() {
        ToastHelper.show(StickerEditorView.getContainerView(this.owner).getContext(), R.string.ah5);
    }
}
