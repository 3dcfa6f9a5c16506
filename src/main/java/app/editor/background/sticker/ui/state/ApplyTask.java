/*
 * Copies an action's key, lookup filter and intensity, with a mask, into a task object. It then
 * renders that action on a background task through FilterPipeline. On success the result becomes
 * the canvas's background bitmap and the canvas redraws. The done flag turns true on success, on
 * failure, or at once when there is no source.
 */
package app.editor.background.sticker.ui.state;

import android.content.Context;
import android.graphics.Bitmap;

import app.editor.background.sticker.data.filter.preset.action.ActionHandler;
import app.editor.core.ui.background.task.BackgroundTask;
import app.editor.layer.StickerCanvas;
import app.filter.blend.mode.BlendMode;
import app.mask.model.MaskInfo;
import app.render.effect.gl.util.FilterPipeline;

/**
 * A committed filter action: it renders the action over the background's source picture through the GL
 * filters, off the main thread, and the result becomes the canvas's background.
 */
public final class ApplyTask extends ActionHandler {
    public final MaskInfo mask;
    public Bitmap result;
    public boolean done;

    private ApplyTask(ActionHandler action, MaskInfo mask) {
        super(action == null ? null : action.getKey(), action == null ? null : action.filter);
        // The superclass constructor leaves intensity at 1, so the action's own value is copied
        // here; a null action keeps 1 and has a null key and filter.
        this.intensity = action == null ? 1f : action.intensity;
        this.mask = mask;
    }

    public static ApplyTask create(EditorModel model, Context context, StickerCanvas canvas, Bitmap source,
            ActionHandler action, MaskInfo mask, LayerFactory factory) {
        ApplyTask task = new ApplyTask(action, mask);
        // With no source there is nothing to render, so the task is done at once and the canvas
        // keeps its background.
        if (source == null) {
            task.done = true;
            return task;
        }
        BackgroundTask.run(() -> {
            // The pipeline is sized to the source, and the canvas's current background adjustments
            // are read when the background work runs, not when the task is made.
            task.result = new FilterPipeline(source.getWidth(), source.getHeight()).render(context, source, task.filter,
                    task.intensity, BlendMode.Normal, canvas.getBackgroundEditRendererBean());
            return true;
        }, new BackgroundTask.Callback() {
            @Override
            public void onSuccess() {
                task.done = true;
                canvas.setBgImageBitmap(task.result);
                canvas.refresh();
            }

            @Override
            public void onFailure() {
                // On failure the canvas keeps its current background, and result may still be
                // null.
                task.done = true;
            }
        });
        return task;
    }
}
