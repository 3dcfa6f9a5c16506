/*
 * Callback contract through which the layer editor reports events on BaseDrawable layers, such as
 * selection, transforms, visibility, removal, copying and touch input. Most callbacks pass the
 * affected layer and mark it non-null.
 */
package app.editor.layer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.editor.layer.BaseDrawable;

public interface LayerOperationListener {
    void onLayerDuplicated(@NonNull BaseDrawable sticker);

    void onLayerDeselected(@NonNull BaseDrawable sticker);

    void onLayerSelected(@NonNull BaseDrawable sticker);

    void onLayerLocked(@NonNull BaseDrawable layer);

    void onLayerRemoved(@NonNull BaseDrawable sticker);

    void onLayerScaled(@NonNull BaseDrawable layer);

    /**
     * Only this callback carries an int flags value with the layer. The layer may be null, so
     * implementations must handle a mode change with nothing selected.
     */
    void onLayerModeChanged(int flags, @Nullable BaseDrawable selected);

    void onLayerCopied(@NonNull BaseDrawable layer);

    void onLayerEdited(@NonNull BaseDrawable layer);

    void onLayerMoved(@NonNull BaseDrawable layer);

    void onLayerChanged(@NonNull BaseDrawable layer);

    void onLayerCleared(@NonNull BaseDrawable layer);

    void onLayerAdded(@NonNull BaseDrawable layer);

    /**
     * Unlike most layer events, the hidden layer here is nullable.
     */
    void onLayerHidden(@Nullable BaseDrawable layer);

    void onLayersReordered();

    void onLayerRotated(@NonNull BaseDrawable sticker);

    void onLayerBounds(@NonNull BaseDrawable layer);

    void onReset();

    /**
     * The tap and group-touch callbacks below have no nullness annotation on their layer, so
     * implementations cannot assume it is non-null.
     */
    void onAdSettings2Tap(BaseDrawable layer);

    void onAppStringProviderTap(BaseDrawable layer);

    void onBaseActivityTap(BaseDrawable layer);

    void onEffectStickerTap(BaseDrawable layer);

    void onGroupLayerTouchDown(BaseDrawable layer);

    void onGroupLayerTouchUp(BaseDrawable layer);
}
