package feedsdk.app.ads.flow.ui.helper;

import android.content.Context;

import common.gate.core.AppContextHolder;

/**
 * The feed ad card's settings: whether its delete button shows (config file {@code ad_settings.prop}, key
 * {@code close_button}, on unless set to another value than "true").
 */
public final class AdSettings {
    private static final AdSettings INSTANCE = new AdSettings();

    private AdSettings() {
    }

    public boolean isShowDelete() {
        return "true".equals(AppContextHolder.getProperty("ad_settings.prop", "close_button", "true"));
    }

    public static final class ConfigFactory {
        private ConfigFactory() {
        }

        public static AdSettings getConfig(Context context) {
            return INSTANCE;
        }
    }
}
