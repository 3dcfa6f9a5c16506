/*
 * Adapts a Camera2 interop filter to the CameraX CameraFilter interface by handing the camera list
 * straight to the wrapped filter.
 */
package app.camera.provider.filter;

import androidx.annotation.NonNull;
import androidx.camera.camera2.interop.Camera2CameraFilter;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;

import java.util.List;

public final class CameraFilterWrapper implements CameraFilter {
    public final Camera2CameraFilter.Camera2Filter filter;

    public CameraFilterWrapper(Camera2CameraFilter.Camera2Filter camera2Filter) {
        this.filter = camera2Filter;
    }

    @NonNull
    public List<CameraInfo> filter(@NonNull List<CameraInfo> list) {
        Camera2CameraFilter.Camera2Filter camera2Filter = this.filter;
        // The raw casts only bridge the two list types; elements are not converted, so the wrapped
        // filter must return CameraInfo objects.
        return (List<CameraInfo>) (List) camera2Filter.filter((List) list);
    }
}
