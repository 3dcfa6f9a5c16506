// Stand-in for androidx.camera, which is not served: the type the CameraX provider classes name; nothing builds a CameraX configuration.
package androidx.camera.camera2.interop;

import java.util.List;

public final class Camera2CameraFilter {
    private Camera2CameraFilter() {
    }

    public interface Camera2Filter {
        List filter(List cameraInfos);
    }
}
