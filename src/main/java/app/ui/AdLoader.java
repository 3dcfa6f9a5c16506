package app.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ads.config.AdSettings;
import app.ads.nativead.BasePage;

import runtime.Routes;
import runtime.core.functions.ChannelResolver;
import runtime.core.functions.Function;

public interface AdLoader {
   void request(@NonNull DialogHost dialogHost, @NonNull ChannelResolver<? super AdSettings<BasePage>, Routes> errorChannel, @NonNull Function<Routes> callback);

   void start(@NonNull DialogHost dialogHost);

   void cancel();

   void loadInto(@NonNull ViewGroup container, @NonNull AdSettings<BasePage> adConfig, @NonNull Function<Routes> onRenderFailure);

   long getTimeout();
}
