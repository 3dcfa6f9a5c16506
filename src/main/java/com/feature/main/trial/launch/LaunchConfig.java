/*
 * Carries the options for opening the VIP page as one Serializable object, so it can travel as an
 * Intent extra. The Builder fills a single instance field by field, and build hands out that same
 * instance. Fields left unset keep Java defaults: false, zero or null.
 */
package com.feature.main.trial.launch;

import com.feature.main.ui.callback.TrialCloseCallback;
import com.feature.main.ui.callback.TrialFailCallback;
import com.feature.main.ui.callback.TrialSource;
import com.feature.main.ui.callback.TrialSuccessCallback;

import java.io.Serializable;

/** How the VIP page opens and what follows it. */
public final class LaunchConfig implements Serializable {
    public boolean autoClose;
    /**
     * VipBuyActivity hides its close button only when this is false; a page started without any
     * config shows the button.
     */
    public boolean showClose;
    public TrialSource source;
    public String entrance;
    public boolean fullScreen;
    /**
     * The callback types are Serializable themselves, which the whole config needs in order to
     * pass through an Intent. VipBuyActivity calls successCallback on unlock and closeCallback on
     * close, and skips either one when it is null.
     */
    public TrialSuccessCallback successCallback;
    public TrialCloseCallback closeCallback;
    public TrialFailCallback failCallback;
    public int pageType;

    public static final class Builder {
        /**
         * Each Builder owns one config, and build returns it rather than a copy, so a setter
         * called after build still changes the returned object.
         */
        private final LaunchConfig config = new LaunchConfig();

        public Builder setAutoClose(boolean autoClose) {
            config.autoClose = autoClose;
            return this;
        }

        public Builder setShowClose(boolean showClose) {
            config.showClose = showClose;
            return this;
        }

        public Builder setSource(TrialSource source) {
            config.source = source;
            return this;
        }

        public Builder setEntrance(String entrance) {
            config.entrance = entrance;
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) {
            config.fullScreen = fullScreen;
            return this;
        }

        public Builder setSuccessCallback(TrialSuccessCallback callback) {
            config.successCallback = callback;
            return this;
        }

        public Builder setCloseCallback(TrialCloseCallback callback) {
            config.closeCallback = callback;
            return this;
        }

        public Builder setFailCallback(TrialFailCallback callback) {
            config.failCallback = callback;
            return this;
        }

        public Builder setPageType(int pageType) {
            config.pageType = pageType;
            return this;
        }

        public LaunchConfig build() {
            return config;
        }
    }
}
