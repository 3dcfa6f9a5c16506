/*
 * Supplies app texts, a list of items and a permission handler to the image loader through one
 * shared instance. Most texts come from string resources or decoded strings. onStart toggles
 * ActionHandler each time an activity starts.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telsalix.cameraorpcts.R;

import java.util.List;

import app.camera.ImageLoaderProvider;
import app.camera.ClearTouchHandler;

import app.sdk.actions.ActionHandler;

import lib.common.core.text.StringDecoder;
import lib.media.core.base.common.BitmapLoader;
import lib.media.core.base.layout.GridSpacingDecoration;

import runtime.core.internal.AdapterBinder;

public final class AppConfigProvider implements ImageLoaderProvider {
   @NonNull
   public static final AppConfigProvider INSTANCE = new AppConfigProvider();

   @NonNull
   @Override
   public  String getLabel(@NonNull Context context) {
      // Label, title, accept and reject texts are read from string resources each call, so they
      // follow the device locale.
      return context.getString(R.string.c6);
   }

   @NonNull
   @Override
   public  String getTitle(@NonNull Context context) {
      return context.getString(R.string.bt);
   }

   @NonNull
   @Override
   public  String getHint(@NonNull Context context) {
      return StringDecoder.decode("");
   }

   @NonNull
   @Override
   public  String getVersion(@NonNull Context context) {
      return StringDecoder.decode("");
   }

   @NonNull
   @Override
   public  String getCachedText(@NonNull Context context) {
      String text = context.getString(R.string.bp);
      // A non-empty first resource is returned as is; only an empty one reaches the fallback
      // below.
      boolean notEmpty = text.length() > 0;
      String result;
      if (!notEmpty) {
         result = null;
      } else {
         result = text;
      }

      // Empty first resource: use the second one minus the length of a decoded string
      if (result == null) {
         text = context.getString(R.string.bq);
         String prefix = StringDecoder.decode("");
         int prefixLength = prefix.length();
         // For example, if the decoded string has 4 characters and the second resource is
         // "PrefixValue", the result is "ixValue"; a decoded string longer than the resource makes
         // substring throw StringIndexOutOfBoundsException.
         result = text.substring(prefixLength);
         AdapterBinder.checkNotNull(result, StringDecoder.decode(""));
      }

      return result;
   }

   @NonNull
   @Override
   public  String getAcceptText(@NonNull Context context) {
      return context.getString(R.string.by);
   }

   @NonNull
   @Override
   public  String getRejectText(@NonNull Context context) {
      return context.getString(R.string.bz);
   }

   @NonNull
   @Override
   public  List<String> getItems(@NonNull Context context) {
      // The context is not used; every call returns the list held by GridSpacingDecoration.
      return GridSpacingDecoration.INSTANCE.getItems();
   }

   @NonNull
   @Override
   public  ClearTouchHandler getHandler(@NonNull Context context) {
      // The same stateless handler instance is returned for every context.
      return AppConfigProvider.PermissionHandler.INSTANCE;
   }

   @Override
   public void onStart(@NonNull Activity activity) {
      // Runs on every activity start, always calling enable before disable.
      ActionHandler.enable();
      ActionHandler.disable();
   }

   /**
    * Routes each permission action to BitmapLoader, passing the activity, an empty string and a
    * fixed code. Each request method uses a different code, and checkPermissions calls check with
    * 0.
    */
   public static final class PermissionHandler implements ClearTouchHandler {
      @NonNull
      public static final PermissionHandler INSTANCE = new PermissionHandler();

      @Override
      public void requestCamera(@NonNull Activity activity) {
         BitmapLoader.INSTANCE.request(activity, "", 10006);
      }

      @Override
      public void requestStorage(@NonNull Activity activity) {
         BitmapLoader.INSTANCE.request(activity, "", 10015);
      }

      @Override
      public void requestLocation(@NonNull Activity activity) {
         BitmapLoader.INSTANCE.request(activity, "", 10002);
      }

      @Override
      public void requestAudio(@NonNull Activity activity) {
         BitmapLoader.INSTANCE.request(activity, "", 10004);
      }

      @Override
      public void checkPermissions(@NonNull Activity activity) {
         BitmapLoader.INSTANCE.check(activity, "", 0);
      }
   }
}
