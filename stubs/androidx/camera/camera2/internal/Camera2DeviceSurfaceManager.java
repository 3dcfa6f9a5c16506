// Stand-in for androidx.camera, which is not served: the type the CameraX provider classes name; nothing builds a CameraX configuration.
package androidx.camera.camera2.internal;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class Camera2DeviceSurfaceManager implements CameraDeviceSurfaceManager {
    public Camera2DeviceSurfaceManager(Context context, Object cameraManager, Set<String> availableCameraIds)
            throws CameraUnavailableException {
    }
}
