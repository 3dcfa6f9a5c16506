/*
 * Declares what the host app supplies to the camera module, along with a static front that looks
 * up the registered implementation on every call. Each Companion page getter is one provider call:
 * label maps to getLabel, privacy to getTitle, third-party to getHint and feedback to getVersion.
 * Launcher opens the camera by asking the provider's handler for a camera request.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import app.registry.EffectSticker;

/**
 * The host side of the camera module: texts, works list and the home page's handler. The app registers its
 * implementation in {@link ServiceRegistry}; callers reach it through the static side below.
 */
public interface ImageLoaderProvider extends EffectSticker {
    /**
     * All three fields hold the same Companion, so callers may use any of the names.
     */
    Companion Companion = new Companion();
    Companion companion = Companion;
    Companion instance = Companion;

    String getLabel(Context context);

    String getTitle(Context context);

    String getHint(Context context);

    String getVersion(Context context);

    String getCachedText(Context context);

    String getAcceptText(Context context);

    String getRejectText(Context context);

    List<String> getItems(Context context);

    @Override
    ClearTouchHandler getHandler(Context context);

    void onStart(Activity activity);

    final class Companion {
        public final ImageLoaderProvider get() {
            // Nothing is cached: each call asks the registry again, so a provider registered later
            // is picked up, and the result is whatever the registry returns.
            return ServiceRegistry.instance.getService(ImageLoaderProvider.class);
        }

        public final Companion instance() {
            return this;
        }

        public final Companion getInstance() {
            return this;
        }

        public final Companion getLoader() {
            return this;
        }

        public final EffectSticker getEffectSticker() {
            return get();
        }

        /**
         * The activity is not kept; withHost and createLauncher both return a new Launcher with no
         * state, and only the activity later passed to open is used.
         */
        public final Launcher withHost(Activity activity) {
            return new Launcher();
        }

        public final Launcher createLauncher(Activity activity) {
            return new Launcher();
        }

        public final List<String> loadImageUrls(Context context) {
            return get().getItems(context);
        }

        public final String getLabelPage(Context context) {
            return get().getLabel(context);
        }

        public final String getPrivacyPage(Context context) {
            return get().getTitle(context);
        }

        public final String getThirdPartyPage(Context context) {
            return get().getHint(context);
        }

        public final String getFeedbackPage(Context context) {
            return get().getVersion(context);
        }
    }

    /** Opens the camera screen through the provider's handler (camera request). */
    final class Launcher {
        public final void open(Activity activity) {
            // The activity serves both to find the handler and as the target of the camera
            // request.
            Companion.get().getHandler(activity).requestCamera(activity);
        }

        public final void launch(Activity activity) {
            open(activity);
        }
    }
}
