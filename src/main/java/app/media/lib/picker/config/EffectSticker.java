/*
 * Holds the camera picker's settings as final fields fixed when built: the nested Builder collects
 * each value through chained setters, and build() copies them all into a new instance through the
 * private constructor. Nothing is checked or defaulted beyond Java's zero values, so an unset int
 * stays 0, a boolean false and an object null. A built instance never changes; other settings need
 * another build.
 */
package app.media.lib.picker.config;

import app.media.lib.ui.provider.AppStringProvider;
import app.media.lib.ui.provider.ResultListener;
import app.player.video.base.ui.share.PhotoPicker;

/**
 * Settings of the camera picker: how long it may take, its picture size, title, mode and what it tells back.
 */
public final class EffectSticker {
    /**
     * In milliseconds, as given to Builder.setTimeout; 0 when it was never set.
     */
    public final int timeout;
    public final PhotoPicker imageLoader;
    public final boolean cancelable;
    public final boolean canceledOnTouchOutside;
    public final boolean showTitle;
    /**
     * square, ratioWidth and ratioHeight are written only by Builder.setSize, so all three always
     * come from the same call.
     */
    public final boolean square;
    public final int ratioWidth;
    public final int ratioHeight;
    public final String title;
    /**
     * Null unless Builder.setListener was called.
     */
    public final ResultListener listener;
    public final AppStringProvider stringProvider;
    public final int mode;
    public final boolean visible;

    /**
     * Private, so instances come only from Builder.build; every builder field is copied one to
     * one.
     */
    private EffectSticker(Builder b) {
        timeout = b.timeout;
        imageLoader = b.imageLoader;
        cancelable = b.cancelable;
        canceledOnTouchOutside = b.canceledOnTouchOutside;
        showTitle = b.showTitle;
        square = b.square;
        ratioWidth = b.ratioWidth;
        ratioHeight = b.ratioHeight;
        title = b.title;
        listener = b.listener;
        stringProvider = b.stringProvider;
        mode = b.mode;
        visible = b.visible;
    }

    /** Builds the settings. */
    public static final class Builder {
        /**
         * These fields mirror the settings' fields and start at Java's defaults until a setter
         * writes them.
         */
        private int timeout;
        private PhotoPicker imageLoader;
        private boolean cancelable;
        private boolean canceledOnTouchOutside;
        private boolean showTitle;
        private boolean square;
        private int ratioWidth;
        private int ratioHeight;
        private String title;
        private ResultListener listener;
        private AppStringProvider stringProvider;
        private int mode;
        private boolean visible;

        /** In milliseconds. */
        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setImageLoader(PhotoPicker imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        /** The picture's shape: square, or {@code width}:{@code height}. */
        public Builder setSize(boolean square, int width, int height) {
            // The three shape fields are replaced together, so a later setSize call overrides an
            // earlier one whole; setSize(false, 4, 3) stores square false, ratioWidth 4 and
            // ratioHeight 3.
            this.square = square;
            this.ratioWidth = width;
            this.ratioHeight = height;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setListener(ResultListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setStringProvider(AppStringProvider stringProvider) {
            this.stringProvider = stringProvider;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * build several settings, and later setter calls leave instances already built as they
         * were.
         */
        public EffectSticker build() {
            return new EffectSticker(this);
        }
    }
}
