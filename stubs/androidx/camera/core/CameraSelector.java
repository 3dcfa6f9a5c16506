// Stand-in for androidx.camera, which is not served: the type the CameraX provider classes name; nothing builds a CameraX configuration.
package androidx.camera.core;

public final class CameraSelector {
}
