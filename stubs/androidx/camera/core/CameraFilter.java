// Stand-in for androidx.camera, which is not served: the type the CameraX provider classes name; nothing builds a CameraX configuration.
package androidx.camera.core;

import java.util.List;

public interface CameraFilter {
    List<CameraInfo> filter(List<CameraInfo> cameraInfos);
}
