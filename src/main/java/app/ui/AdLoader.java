/*
 * Contract for loading ads. request takes a dialog host, an error channel that receives ad
 * settings and a completion callback. start and cancel drive loading, loadInto renders settings
 * into a container and reports render failure, getTimeout gives a limit.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ads.config.AdSettings;
import app.ads.nativead.BasePage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface AdLoader {
   void request(@NonNull DialogHost dialogHost, @NonNull Function1<? super AdSettings<BasePage>, Unit> errorChannel, @NonNull Function0<Unit> callback);

   void start(@NonNull DialogHost dialogHost);

   void cancel();

   void loadInto(@NonNull ViewGroup container, @NonNull AdSettings<BasePage> adConfig, @NonNull Function0<Unit> onRenderFailure);

   long getTimeout();
}
