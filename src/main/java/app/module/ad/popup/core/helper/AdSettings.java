package app.module.ad.popup.core.helper;

import android.content.Context;

import common.gate.core.AppContextHolder;

/**
 * The popup ad card's settings: whether it shows its close button (config file {@code ad_settings.prop}, key
 * {@code close_button}, on unless set to another value than "true").
 */
public final class AdSettings {
    public static final Companion Companion = new Companion();
    private static final AdSettings INSTANCE = new AdSettings();

    private AdSettings() {
    }

    public boolean isCloseButtonEnabled() {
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
