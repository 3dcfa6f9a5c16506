package com.feature.main.ui.preload;

import com.core.app.common.AppContext;

/** Warms up what the next screens read, off the main thread. */
public final class ResourcePreloader {
    public static final Companion Companion = new Companion();

    private static final ResourcePreloader instance = new ResourcePreloader();

    public void preload() {
        AppContext.get().getSharedPreferences("trial_mode", 0).getAll();
    }

    public static final class Companion {
        public ResourcePreloader getInstance() {
            return instance;
        }
    }
}
