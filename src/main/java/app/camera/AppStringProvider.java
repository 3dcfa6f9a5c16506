/*
 * Supplies the consent dialog's two links by asking the registered host provider on each call; its
 * one shared instance is reached through Companion.getInstance.
 */
package app.camera;

import android.content.Context;

/** The links of the consent dialog, from the host provider. */
public final class AppStringProvider {
    public static final Companion Companion = new Companion();

    private static final AppStringProvider instance = new AppStringProvider();

    public String userAgreementLink(Context context) {
        return ImageLoaderProvider.Companion.getLabelPage(context);
    }

    /**
     * The privacy link comes from the provider's getTitle, by way of getPrivacyPage.
     */
    public String privacyPolicyLink(Context context) {
        return ImageLoaderProvider.Companion.getPrivacyPage(context);
    }

    public static final class Companion {
        public AppStringProvider getInstance() {
            return instance;
        }
    }
}
