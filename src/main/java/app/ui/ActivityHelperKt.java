/*
 * Ad hooks for an activity, called by ActivityHandler; both bodies are empty, so a call only
 * triggers the class's one-time static initializer.
 */
package app.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import lib.common.core.text.StringDecoder;

public final class ActivityHelperKt {
   static {
      StringDecoder.decode("");
   }

   public static final void showAd(@NonNull Activity $this$showAd) {
   }

   public static final void prepareAd(@NonNull Activity $this$prepareAd) {
   }
}
