/*
 * Supplies CameraX with a Camera2 camera factory through one shared provider instance; each
 * newInstance call builds a new factory from the context, the camera thread configuration and the
 * selector for usable cameras.
 */
package app.camera.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.Camera2CameraFactory;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;

public final class CameraFactoryProvider implements CameraFactory.Provider {
   public static final CameraFactoryProvider INSTANCE = new CameraFactoryProvider();

   private CameraFactoryProvider() {
   }

   @NonNull
   public CameraFactory newInstance(@NonNull Context context, @NonNull CameraThreadConfig threadConfig, @NonNull CameraSelector availableCamerasSelector) throws InitializationException {
      // No checked exception can arise here, so nothing is wrapped, unlike the surface manager
      // provider.
      return new Camera2CameraFactory(context, threadConfig, availableCamerasSelector);
   }
}
