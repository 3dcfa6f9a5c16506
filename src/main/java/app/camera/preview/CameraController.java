/*
 * Wraps a legacy android.hardware.Camera for preview, tap-to-focus and still capture, swallowing
 * most runtime failures so that a busy or released camera does not crash the caller. A capture
 * request sets capturePending, starts autofocus and schedules message 0 on the handler 1300 ms
 * later; whichever comes first, a successful autofocus callback (which removes that message) or
 * the message itself, calls capture. The picture callback then stops the preview and hands the
 * bytes to pictureListener. Tap focus stores the tap and preview bounds, builds a matrix from view
 * coordinates into the camera's -1000..1000 area space, maps a 144-pixel square around the tap
 * through it, and applies the result as the focus and metering area before focusing. Most methods
 * do nothing until openCamera has set camera.
 */
package app.camera.preview;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.core.base.app.StringDecoder;
import app.settings.MathUtils;
import app.settings.MatrixUtils;

/**
 * Not thread safe
 */

public class CameraController {

    public final static String TAG = StringDecoder.decode("");

    public Camera.ErrorCallback errorCallback = (error, camera1) -> {
    };

    /**
     * Captures only when focus succeeded and a capture is still pending; removing message 0 first
     * stops the delayed fallback from taking a second picture, while on failed focus that message
     * stays queued as the fallback.
     */
    public Camera.AutoFocusCallback      autoFocusCallback = (success, camera1) -> {

            if (success) {
                if (this.capturePending) {
                    this.handler.removeMessages(0);
                    capture(this.pictureCallback);
                }
            }
        };
    /**
     * Stops the preview once the JPEG arrives; null data is not forwarded to the listener.
     */
    public Camera.PictureCallback        pictureCallback   = (data, camera1) -> {
            stopPreview();

            if (this.pictureListener != null && data != null) {
                this.pictureListener.onPictureTaken(data);
            }
        };
    /**
     * Set by takePicture and cleared by capture, so an autofocus started only by a tap never takes
     * a picture.
     */
    public boolean                       capturePending    = false;


    public StringDecoder.PictureListener pictureListener;
    public Handler                       handler;
    public Camera                        camera;
    public boolean                       frontCamera       = false;
    /**
     * Degrees used both for camera.setDisplayOrientation and for the focus matrices.
     */
    public int                           displayOrientation;
    /**
     * View-space rectangle of the preview; the tap square is kept inside it.
     */
    public Rect                          previewBounds;
    public int                           tapX;
    public int                           tapY;
    /**
     * Maps view coordinates into camera area space; rebuilt on every tap by updateMatrix.
     */
    public Matrix                        previewMatrix;
    public RectF                         focusBounds;
    public StringDecoder.AdSettings2                         listener;
    public boolean                       torch;
    /**
     * Inverse of the MatrixUtils focus matrix; calculateFocusArea returns null while it is absent.
     */
    public Matrix                        mInverseMatrix;

    // You cannot use Handler without a Looper
    public CameraController(HandlerThread handlerThread) {
        Camera.PreviewCallback previewCallback = (data, camera1) -> {
        };
        // Runs on the given thread's looper; message 0 is the delayed capture fallback posted by
        // takePicture, and openCamera also posts its ready callbacks here.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    capture(CameraController.this.pictureCallback);
                }
            }
        };

    }

    /**
     * Reads, changes and writes back the whole Parameters object; a failure is ignored, and the
     * torch flag is applied again by setPreviewTexture.
     */
    public final void updateFlashMode() {
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                if (torch) {
                    parameters.setFlashMode(StringDecoder.decode(""));
                } else {
                    parameters.setFlashMode(StringDecoder.decode(""));
                }
                camera.setParameters(parameters);
            } catch (RuntimeException ignored) {
            }
        }
    }

    /**
     * focusBounds must be assigned before createPreviewMatrix, because that method fits the
     * preview onto it.
     */
    public void updateMatrix(RectF windowBounds) {
        Rect   size = new Rect(-1000, -1000, 1000, 1000);
        Integer rotation   = this.displayOrientation;

        if (rotation == null) {
            rotation = 90;
        }
        this.focusBounds = new RectF(size);

        // createPreviewMatrix maps windowBounds in place, so the caller's RectF is changed.
        this.previewMatrix = createPreviewMatrix(frontCamera, rotation, windowBounds);
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public void setListener(StringDecoder.AdSettings2 listener) {
        this.listener = listener;
    }

    public void applyParameters(Camera.Parameters parameters) {
        if (camera != null) {
            try {
                camera.setParameters(parameters);
            } catch (RuntimeException ignored) {
            }
        }
    }

    /**
     * The 144-pixel square is centred on the tap (a tap at x 500 gives a left edge of 428 before
     * clamping), and the upper bounds passed to MathUtils.clamp subtract the square's size so the
     * whole square, not just its corner, lies inside previewBounds.
     */
    public final Rect calculateFocusArea(int previewWidth, int previewHeight) {
        // prepare matrix
        buildFocusMatrix(previewWidth, previewHeight);
        if (mInverseMatrix == null) {
            return null;
        }
        int   areaSize   = 144;
        int   clampedX   = MathUtils.clamp(tapX - areaSize / 2, previewBounds.left, previewBounds.right - areaSize);
        int   clampedY   = MathUtils.clamp(tapY - areaSize / 2, previewBounds.top, previewBounds.bottom - areaSize);
        RectF visibleRect = new RectF(clampedX, clampedY, clampedX + areaSize, clampedY + areaSize);
        // Moves the square from view pixels into camera area space, then rounds it to whole units.
        visibleRect = mapPreviewRect(visibleRect);
        return toRect(visibleRect);
    }

    /**
     * Returns null when no camera is open or its parameters cannot be read, so callers must handle
     * null.
     */
    public Camera.Parameters getParameters() {
        if (camera != null) {
            try {
                return camera.getParameters();
            } catch (RuntimeException ignore) {
            }
        }
        return null;
    }

    /**
     * Any exception, including the one thrown when no camera is open, yields null rather than an
     * empty array.
     */
    public Size[] getSupportedPictureSizes() {
        try {
            List<Camera.Size> sizes = camera.getParameters().getSupportedPictureSizes();
            Size[]            cast  = new Size[sizes.size()];
            for (int i = 0; i < sizes.size(); i++) {
                Camera.Size size = sizes.get(i);
                cast[i] = new Size(size.width, size.height);
            }
            return cast;
        } catch (Exception ignored) {
        }
        return null;
    }


    /**
     * Sets focus and metering areas around the tapped point.
     *
     * @param x          horizontal tap position
     * @param y          vertical tap position
     * @param tapOffsets bounds of the preview area
     * @param screenSize size used to build the focus matrix; nothing happens when null
     */
    public void setTapArea(final int x, final int y, Rect tapOffsets, Rect screenSize) {

        if (screenSize == null) {
            return;
        }

        tapX = x;
        tapY = y;
        previewBounds = tapOffsets;

        // A fresh RectF is passed because createPreviewMatrix maps its argument in place, which
        // leaves previewBounds unchanged.
        updateMatrix(new RectF(tapOffsets));

        // The right and bottom edges serve as the width and height of the focus matrix.
        final Rect rect  = calculateFocusArea(screenSize.right, screenSize.bottom);
        // The same rectangle drives both focus and metering.
        applyFocusAreas(rect, rect);

        focus();
    }

    /**
     * Rounds each edge on its own to the nearest integer, so 427.6 becomes 428.
     */
    public final Rect toRect(RectF rectF) {
        Rect one = new Rect();
        one.left = Math.round(rectF.left);
        one.top = Math.round(rectF.top);
        one.right = Math.round(rectF.right);
        one.bottom = Math.round(rectF.bottom);
        return one;
    }

    /**
     * Releasing first lets a second call switch cameras; the listener callbacks are posted to the
     * handler thread, so they run after this method returns.
     */
    public void openCamera(int cameraId) {
        release();
        camera = Camera.open(cameraId);
        camera.setErrorCallback(errorCallback);
        handler.post(() -> {
            if (listener != null) {
                listener.onReady();
                listener.onFocus();
            }
        });
    }

    /**
     * Replaces mInverseMatrix on every call, so it always matches the latest size, mirroring and
     * orientation.
     */
    public void buildFocusMatrix(int width, int height) {
        mInverseMatrix = new Matrix();
        Matrix matrix = new Matrix();

        MatrixUtils.prepareMatrix(matrix, frontCamera, displayOrientation, width, height);

        matrix.invert(mInverseMatrix);
    }

    public void startPreview() {
        if (camera != null) {
            try {
                camera.startPreview();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Clears capturePending and reports onCaptureStart even when takePicture throws, so a failed
     * shot does not leave the autofocus path armed.
     */
    public void capture(Camera.PictureCallback pictureCallback) {
        if (camera != null) {
            try {
                camera.takePicture(null, null, pictureCallback);
            } catch (RuntimeException e) {
            }
            capturePending = false;
            if (pictureListener != null) {
                pictureListener.onCaptureStart();
            }
        }
    }

    /**
     * Uses Camera.getCameraInfo by id, so it works before openCamera; a back camera with
     * orientation 90 and startDegrees 0 gives 90, and a front camera with orientation 270 and
     * startDegrees 90 gives (360 - 0) % 360 = 0, the subtraction from 360 undoing the mirror.
     */
    public int getCameraOrientation(int startDegrees, int mDefaultCameraID) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(mDefaultCameraID, cameraInfo);
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - ((cameraInfo.orientation + startDegrees) % 360)) %
                    360;
        } else {  // back-facing
            return (cameraInfo.orientation - startDegrees + 360) % 360;
        }
    }


    /**
     * Nulling camera turns every guarded method into a no-op until openCamera runs again.
     */
    public void release() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Cancelling first stops any running focus pass so the new focus mode and areas are used; the
     * result arrives at autoFocusCallback.
     */
    public void focus() {
        if (camera != null) {
            try {
                camera.cancelAutoFocus();
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFocusMode(StringDecoder.decode(""));
                camera.setParameters(parameters);
                camera.autoFocus(autoFocusCallback);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Mirrors for the front camera, then rotates by the negative display rotation, and maps
     * cameraPreviewRect through that so the fitting step sees the rotated bounds; FILL stretches
     * them onto focusBounds without keeping the aspect ratio, and setConcat(fitting, matrix)
     * applies the rotation first and the fitting second.
     */
    public final Matrix createPreviewMatrix(boolean frontCamera, int displayRotation, RectF cameraPreviewRect) {
        Matrix matrix = new Matrix();
        matrix.setScale(frontCamera ? -1 : 1, 1);
        matrix.postRotate(-displayRotation);
        matrix.mapRect(cameraPreviewRect);
        Matrix fittingTransform = new Matrix();
        fittingTransform.setRectToRect(cameraPreviewRect, this.focusBounds,
                Matrix.ScaleToFit.FILL);
        matrix.setConcat(fittingTransform, matrix);
        return matrix;
    }

    /**
     * Writes into a new RectF, leaving the input intact; previewMatrix must already be set by
     * updateMatrix.
     */
    public RectF mapPreviewRect(RectF previewRect) {
        final RectF rect = new RectF();
        previewMatrix.mapRect(rect, previewRect);
        return rect;
    }

    public void setPreviewTexture(SurfaceTexture surface) {
        if (camera != null) {
            try {
                camera.setPreviewTexture(surface);
            } catch (Exception e) {
            }
            // The flash mode is applied again even when attaching the surface threw.
            updateFlashMode();
        }
    }


    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    public void takePicture(StringDecoder.PictureListener pictureListener) {
        this.pictureListener = pictureListener;
        capturePending = true;
        focus();

        // The 1300 ms message is the fallback for when autofocus never reports success.
        handler.sendEmptyMessageDelayed(0, 1300L);
    }

    public void setTorch(boolean torch) {
        this.torch = torch;
        updateFlashMode();
    }

    /**
     * Unlike getSupportedPictureSizes, this checks for a missing camera before trying.
     */
    public Size[] getSupportedPreviewSizes() {
        if (camera != null) {
            try {
                List<Camera.Size> sizes = camera.getParameters().getSupportedPreviewSizes();
                Size[]            cast  = new Size[sizes.size()];
                for (int i = 0; i < sizes.size(); i++) {
                    Camera.Size size = sizes.get(i);
                    cast[i] = new Size(size.width, size.height);
                }
                return cast;
            } catch (Exception ignored) {
            }
        }

        return null;
    }

    /**
     * The field is kept even with no open camera, so the focus matrices still use it.
     */
    public void setDisplayOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;
        if (camera != null) {
            try {
                camera.setDisplayOrientation(displayOrientation);
            } catch (Exception e) {
                Log.e(TAG, StringDecoder.decode(""), e);
            }
        }
    }

    /**
     * A focus area is set only when the device supports one and reports a focus mode, and the mode
     * is switched only if the supported list contains it; both areas use weight 1000, the highest
     * Camera.Area weight, and any failure drops every change because setParameters comes last.
     */
    public final void applyFocusAreas(Rect focus, Rect metering) {
        if (camera == null) {
            return;
        }

        Camera.Parameters parameters = null;
        try {
            parameters = camera.getParameters();
            String mode = parameters.getFocusMode();

            if (parameters.getMaxNumFocusAreas() != 0 && mode != null) {
                if (MatrixUtils.contains(StringDecoder.decode(""), parameters.getSupportedFocusModes())) {
                    parameters.setFocusMode(StringDecoder.decode(""));
                }

                List<Camera.Area> focusAreas = new ArrayList<>();
                focusAreas.add(new Camera.Area(focus, 1000));
                parameters.setFocusAreas(focusAreas);
            }

            if (parameters.getMaxNumMeteringAreas() > 0) {
                List<Camera.Area> meteringAreas = new ArrayList<>();
                meteringAreas.add(new Camera.Area(metering, 1000));
                parameters.setMeteringAreas(meteringAreas);
            }

            camera.setParameters(parameters);
        } catch (Exception ignored) {
        }
    }

}
