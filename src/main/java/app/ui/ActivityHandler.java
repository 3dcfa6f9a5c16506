/*
 * Lifecycle listener, shared as one instance, that calls prepareAd when an activity is set up and
 * showAd when it is released.
 */
package app.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import lib.support.core.store.ActivityLifecycle;

public final class ActivityHandler implements ActivityLifecycle.Listener {
   public static final ActivityHandler INSTANCE = new ActivityHandler();

   @Override
   public void initActivity(@NonNull Activity activity) {
      ActivityHelperKt.prepareAd(activity);
   }

   @Override
   public void releaseActivity(@NonNull Activity activity) {
      ActivityHelperKt.showAd(activity);
   }
}
