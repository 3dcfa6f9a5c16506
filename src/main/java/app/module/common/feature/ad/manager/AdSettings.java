package app.module.common.feature.ad.manager;

import android.content.Context;

import common.gate.core.AppContextHolder;

/**
 * The big ad card's settings: whether its delete button shows (config file {@code ad_settings.prop}, key
 * {@code close_button}, on unless set to another value than "true").
 */
public final class AdSettings {
    public static final Companion Companion = new Companion();
    private static final AdSettings INSTANCE = new AdSettings();

    private AdSettings() {
    }

    public boolean isDeleteEnabled() {
        return "true".equals(AppContextHolder.getProperty("ad_settings.prop", "close_button", "true"));
    }

    public static final class Companion {
        private Companion() {
        }

        public AdSettings getInstance(Context context) {
            return INSTANCE;
        }
    }
}
