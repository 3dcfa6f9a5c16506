// Stand-in for androidx.camera, which is not served: the type the CameraX provider classes name; nothing builds a CameraX configuration.
package androidx.camera.camera2.internal;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;

public final class Camera2CameraFactory implements CameraFactory {
    public Camera2CameraFactory(Context context, CameraThreadConfig threadConfig, CameraSelector selector) {
    }
}
