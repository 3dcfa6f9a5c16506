/*
 * Supplies CameraX with a Camera2-backed surface manager through one shared provider instance.
 * newInstance builds the manager from the context, the camera manager object and the set of camera
 * ids.
 */
package app.camera.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.Camera2DeviceSurfaceManager;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class CameraDeviceSurfaceProvider implements CameraDeviceSurfaceManager.Provider {
   public static final CameraDeviceSurfaceProvider INSTANCE = new CameraDeviceSurfaceProvider();

   private CameraDeviceSurfaceProvider() {
   }

   @NonNull
   public CameraDeviceSurfaceManager newInstance(@NonNull Context context, @Nullable Object cameraManager, @NonNull Set<String> availableCameraIds) throws InitializationException {
      try {
         return new Camera2DeviceSurfaceManager(context, cameraManager, availableCameraIds);
      } catch (CameraUnavailableException e) {
         // The camera-unavailable failure is rethrown as the exception type the provider interface
         // declares, with the original kept as its cause.
         throw new InitializationException(e);
      }
   }
}
