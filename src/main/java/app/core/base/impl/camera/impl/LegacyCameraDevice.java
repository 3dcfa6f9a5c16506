/*
 * Wraps one android.hardware.Camera, opened by index in the constructor, behind EffectSticker for
 * the pre-API-21 camera path. Most methods forward to mCamera and do nothing once release() has
 * cleared it, and supported size lists are copied into CameraSize objects. Preview and picture
 * sizes are only stored; setParameters reads them together with mRetryState to retry a failed
 * parameter update. Zoom, flash, metering, focus distance and the default and fallback sizes are
 * not backed by the camera here and return fixed values or do nothing.
 */
package app.core.base.impl.camera.impl;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import app.core.base.impl.Initializer;
import app.core.base.impl.camera.impl.CameraSize;

/**
 * 用于 兼容 API 21 以前的版本
 */
public class LegacyCameraDevice implements EffectSticker {

    /**
     * Null until set, and read only by the retry path in setParameters.
     */
    public CameraSize mPreviewSize;
    public CameraSize mPictureSize;
    /**
     * Last value given to setRetryState; only 2 enables the retry in setParameters.
     */
    public int mRetryState = 0;
    /**
     * Null after release(); the null checks below rely on that to skip calls on a released camera.
     */
    public Camera mCamera;

    static {
        // Runs when this class is initialized, whether or not the EffectSticker interface has been
        // initialized yet.
        Initializer.init("");
    }

    public LegacyCameraDevice(int id) {
        // Not wrapped in a try, so a camera that cannot be opened surfaces as the platform's
        // RuntimeException from this constructor.
        mCamera = Camera.open(id);
    }

    @Override
    public Camera.Parameters getParameters() {
        return mCamera != null ? mCamera.getParameters() : null;
    }

    @Override
    public void lock() {
        if(mCamera != null) {
            mCamera.lock();
        }
    }

    @Override
    public void release() {
        if(mCamera != null) {
            mCamera.release();
            // Clearing the reference turns later guarded calls into no-ops and makes a second
            // release() harmless.
            mCamera = null;
        }
    }

    @Override
    public void unlock() {
        if(mCamera != null) {
            mCamera.unlock();
        }
    }

    @Override
    public List<CameraSize> getSupportedPreviewSizes2() {
        if(mCamera != null) {
            // Reads a fresh Parameters object and copies each Camera.Size into a CameraSize in the
            // same order; for example, entries 1920x1080 and 640x480 become two CameraSize objects
            // with those widths and heights.
            List<Camera.Size> list = mCamera.getParameters().getSupportedPreviewSizes();
            List<CameraSize> resultList = new ArrayList<CameraSize>();
            for (Camera.Size size : list) {
                CameraSize cameraSize = new CameraSize(size.width, size.height);
                resultList.add(cameraSize);
            }
            return resultList;
        }
        // Null rather than an empty list after release, so callers must check before iterating.
        return null;
    }

    @Override
    public void cancelAutoFocus() {
        if (mCamera != null) {
            mCamera.cancelAutoFocus();
        }
    }

    @Override
    public void setPictureSize(CameraSize size) {
        // Stored only; the camera is not changed until a retry in setParameters applies this size.
        mPictureSize = size;
    }

    @Override
    public void stopPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    @Override
    public void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (mCamera != null) {
            mCamera.takePicture(shutter, raw, jpeg);
        }
    }

    @Override
    public List<CameraSize> getSupportedPictureSizes2() {
        if (mCamera != null) {
            List<Camera.Size> list = mCamera.getParameters().getSupportedPictureSizes();
            List<CameraSize> resultList = new ArrayList<CameraSize>();
            for (Camera.Size size : list) {
                CameraSize cameraSize = new CameraSize(size.width, size.height);
                resultList.add(cameraSize);
            }
            return resultList;
        }
        return null;
    }

    @Override
    public void setPreviewSize(CameraSize size) {
        mPreviewSize = size;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void enableShutterSound(boolean ok) {
        if (mCamera != null) {
            mCamera.enableShutterSound(ok);
        }
    }

    @Override
    public void autoFocus(Object obj) {
        if (mCamera != null) {
            // The cast throws ClassCastException for anything that is not a
            // Camera.AutoFocusCallback.
            mCamera.autoFocus((Camera.AutoFocusCallback) obj);
        }
    }

    @Override
    public boolean isSmoothZoomSupported() {
        // Fixed answer: smooth zoom is never reported by this implementation.
        return false;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void setAutoFocusMoveCallback(Object obj) {
        if (mCamera != null) {
            mCamera.setAutoFocusMoveCallback((Camera.AutoFocusMoveCallback) obj);
        }
    }

    @Override
    public void startPreview() {
        if (mCamera != null) {
            mCamera.startPreview();
        }
    }

    @Override
    public void addCallbackBuffer(byte[] bytes) {
        if (mCamera != null) {
            mCamera.addCallbackBuffer(bytes);
        }
    }

    @Override
    public void reconnect() {
        if (mCamera != null) {
            // This override drops the interface's throws IOException, so the exception is caught
            // here and the call returns normally.
            try {
                mCamera.reconnect();
            } catch (IOException e) {

            }
        }
    }

    @Override
    public void setPreviewCallbackWithBuffer(Camera.PreviewCallback cb) {
        if (mCamera != null) {
            mCamera.setPreviewCallbackWithBuffer(cb);
        }
    }

    @Override
    public void startFaceDetection() {
        if (mCamera != null) {
            mCamera.startFaceDetection();
        }
    }

    @Override
    public void stopFaceDetection() {
        if (mCamera != null) {
            mCamera.stopFaceDetection();
        }
    }

    @Override
    public void setErrorCallback(Camera.ErrorCallback cb) {
        if (mCamera != null) {
            mCamera.setErrorCallback(cb);
        }
    }

    @Override
    public void setPreviewCallback(Camera.PreviewCallback cb) {
        if (mCamera != null) {
            mCamera.setPreviewCallback(cb);
        }
    }

    @Override
    public int getFlashMode() {
        // -1 signals that flash mode is not handled here; setFlashMode below ignores its argument.
        return -1;
    }

    @Override
    public void setFlashMode(int mode) {

    }

    @Override
    public void setRetryState(int state) {
        mRetryState = state;
    }

    @Override
    public Bundle getExtras() {
        return null;
    }

    @Override
    public void setDefaultSize(CameraSize size) {

    }

    @Override
    public void setDisplayOrientation(int degrees) {
        if(mCamera != null) {
            mCamera.setDisplayOrientation(degrees);
        }
    }

    @Override
    public void setMeteringAreas(Rect rect) {

    }

    @Override
    public void setZoomChangeListener(Camera.OnZoomChangeListener listener) {
        if(mCamera != null) {
            mCamera.setZoomChangeListener(listener);
        }
    }

    @Override
    public float getMaxZoom() {
        // Zero maximum zoom; the value is not read from the camera's parameters.
        return 0f;
    }

    @Override
    public void setPreviewDisplay(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // The override drops throws IOException, so the failure is rethrown unchecked with the
            // original exception as its cause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setPreviewTexture(SurfaceTexture surfaceHolder) {
        if(mCamera != null) {
            try {
                mCamera.setPreviewTexture(surfaceHolder);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void setFocusDistance(float angle) {

    }

    @Override
    public void setFallbackSize(CameraSize size) {

    }

    @Override
    public void setFaceDetectionListener(Object listener) {
        if(mCamera != null) {
            mCamera.setFaceDetectionListener((Camera.FaceDetectionListener) listener);
        }
    }

    @Override
    public void setParameters(Camera.Parameters params) {
        if(mCamera != null) {
            try {
                // ConcurrentModificationException extends RuntimeException, so its catch must come
                // first; it is dropped without any retry.
                mCamera.setParameters(params);
            } catch (ConcurrentModificationException e) {
            } catch (RuntimeException e) {
                // 状态为 2 时, 用保存的预览和拍照尺寸重新设置参数
                if (mRetryState == 2) {
                    if (mPreviewSize != null) {
                        params.setPreviewSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
                    }
                    if (mPictureSize != null) {
                        params.setPictureSize(mPictureSize.getWidth(), mPictureSize.getHeight());
                    }
                    // This second call is outside the try, so a failure here propagates to the
                    // caller.
                    mCamera.setParameters(params);
                }
            }
        }
    }
}
