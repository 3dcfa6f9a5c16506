/*
 * Defines the camera operations callers use whichever camera API backs them, mixing passthroughs
 * of android.hardware.Camera calls with bookkeeping for preview, picture, default and fallback
 * sizes and a retry state. Focus, focus-movement and face-detection listeners are typed as Object,
 * so an implementation casts them to its own listener types; LegacyCameraDevice casts them to
 * Camera callbacks. The LOADED constant is computed by load() when the interface itself is
 * initialized, which is when Initializer.init runs. AdSettings2 is the checked exception
 * BitmapLoader catches to fall back from Camera2Impl to LegacyCameraDevice.
 */
package app.core.base.impl.camera.impl;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

import app.core.base.impl.Initializer;
import app.core.base.impl.camera.impl.CameraSize;

public interface EffectSticker {

    /**
     * Always true; the value is never branched on, and only the side effect of load() matters.
     */
    boolean LOADED = load();

    static boolean load() {
        Initializer.init("");
        return true;
    }

    Camera.Parameters getParameters();

    void lock();

    void release();

    void unlock();

    /**
     * 获取预览尺寸的列表
     */
    List<CameraSize> getSupportedPreviewSizes2();

    void cancelAutoFocus();

    /**
     * 保存拍照尺寸
     */
    void setPictureSize(CameraSize size);

    void stopPreview();

    void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg);

    List<CameraSize> getSupportedPictureSizes2();

    /**
     * 保存预览尺寸
     */
    void setPreviewSize(CameraSize size);

    void enableShutterSound(boolean ok);

    /**
     * A non-matching object fails at the cast in an implementation such as LegacyCameraDevice,
     * which expects Camera.AutoFocusCallback.
     */
    void autoFocus(Object obj);

    boolean isSmoothZoomSupported();

    void setAutoFocusMoveCallback(Object obj);

    void startPreview();

    void addCallbackBuffer(byte[] bytes);

    void reconnect() throws IOException;

    void setPreviewCallbackWithBuffer(Camera.PreviewCallback cb);

    void startFaceDetection();

    void stopFaceDetection();

    void setErrorCallback(Camera.ErrorCallback cb);

    void setPreviewCallback(Camera.PreviewCallback cb);

    /**
     * Flash mode is an int here, not a Camera.Parameters string; LegacyCameraDevice reports -1 and
     * ignores setFlashMode.
     */
    int getFlashMode();

    void setFlashMode(int mode);

    /**
     * 保存一下状态. 为 2 时设置参数失败后会用保存的尺寸重试
     */
    void setRetryState(int state);

    Bundle getExtras();

    /**
     * 设置预览的显示方向
     */
    void setDisplayOrientation(int degrees);

    void setMeteringAreas(Rect rect);

    void setPreviewDisplay(SurfaceHolder holder) throws IOException;

    void setPreviewTexture(SurfaceTexture surfaceHolder);

    void setFocusDistance(float angle);

    void setFallbackSize(CameraSize size);

    void setFaceDetectionListener(Object listener);

    /**
     * 设置缩放变化的监听.
     */
    void setZoomChangeListener(Camera.OnZoomChangeListener listener);

    /**
     * 获取最大的缩放值
     */
    float getMaxZoom();

    /**
     * 设置摄像头拍摄参数
     */
    void setParameters(Camera.Parameters params);

    /**
     * 设置默认的尺寸.
     */
    void setDefaultSize(CameraSize size);

    /**
     * Thrown from a constructor, it makes BitmapLoader.create return a LegacyCameraDevice instead.
     */
    class AdSettings2 extends Exception {}
}
