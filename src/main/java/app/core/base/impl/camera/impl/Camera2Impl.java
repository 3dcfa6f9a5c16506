package app.core.base.impl.camera.impl;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import lib.core.app.AppContextHolder;

/**
 * The camera device for cameras that Camera2 supports above its legacy level. A camera that Camera2 does not
 * list, or lists only at the legacy level, is unavailable here, and {@link BitmapLoader#create} falls back to
 * {@link LegacyCameraDevice}.
 */
public class Camera2Impl extends LegacyCameraDevice {
    public Camera2Impl(int id) throws EffectSticker.AdSettings2 {
        super(available(id));
    }

    private static int available(int id) throws EffectSticker.AdSettings2 {
        CameraManager manager = (CameraManager) AppContextHolder.getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            Integer level = manager.getCameraCharacteristics(String.valueOf(id))
                    .get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            if (level != null && level != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                return id;
            }
        } catch (CameraAccessException | IllegalArgumentException unavailable) {
            // not a Camera2 camera
        }
        throw new EffectSticker.AdSettings2();
    }
}
