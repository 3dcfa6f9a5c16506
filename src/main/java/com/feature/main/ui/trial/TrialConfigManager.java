/*
 * Holds the trial page's two texts in one shared instance, reached through Companion.getInstance.
 * refresh does nothing, so getConfig keeps returning the empty button text and tips it started
 * with, and callers use their defaults.
 */
package com.feature.main.ui.trial;

/** The trial page's texts; empty texts fall back to the page's defaults. */
public final class TrialConfigManager {
    public static final Companion Companion = new Companion();

    private static final TrialConfigManager instance = new TrialConfigManager();

    /**
     * Both texts start as empty strings, never null.
     */
    private TrialConfig config = new TrialConfig("", "");

    public void refresh() {
    }

    public TrialConfig getConfig() {
        return config;
    }

    public static final class Companion {
        public TrialConfigManager getInstance() {
            return instance;
        }
    }

    public static final class TrialConfig {
        private final String buttonText;
        private final String tips;

        public TrialConfig(String buttonText, String tips) {
            this.buttonText = buttonText;
            this.tips = tips;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getTips() {
            return tips;
        }
    }
}
