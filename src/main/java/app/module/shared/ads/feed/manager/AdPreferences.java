package app.module.shared.ads.feed.manager;

import android.content.Context;

import common.gate.core.AppContextHolder;

/**
 * The small feed ad card's settings: whether its delete button shows (config file {@code ad_settings.prop},
 * key {@code close_button}, on unless set to another value than "true").
 */
public final class AdPreferences {
    public static final AdSettings instance = new AdSettings();

    private AdPreferences() {
    }

    public static final class AdSettings {
        private AdSettings() {
        }

        public AdSettings load(Context context) {
            return this;
        }

        public boolean isEnabled() {
            return "true".equals(AppContextHolder.getProperty("ad_settings.prop", "close_button", "true"));
        }
    }
}
