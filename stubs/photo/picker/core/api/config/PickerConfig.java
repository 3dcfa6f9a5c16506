// Stand-in for the image picker SDK: what the picker is asked for.
package photo.picker.core.api.config;

import photo.picker.core.impl.engine.AppStringProvider;
import photo.picker.core.impl.engine.ImageLoaderEngine;

public final class PickerConfig {
    public int requestCode;
    public OnPickResultListener resultListener;
    public boolean singleSelect;
    public boolean showCamera;
    public boolean crop;
    public boolean freeCrop;
    public int cropWidth;
    public int cropHeight;
    public boolean showTitle;
    public String title;
    public String source;
    public ImageLoaderEngine imageEngine;
    public AppStringProvider compressEngine;
    public int maxCount;
    public boolean autoFinish;

    public static final class Builder {
        private final PickerConfig config = new PickerConfig();

        public Builder setRequestCode(int requestCode) {
            config.requestCode = requestCode;
            return this;
        }

        public Builder setResultListener(OnPickResultListener listener) {
            config.resultListener = listener;
            return this;
        }

        public Builder setSingleSelect(boolean singleSelect) {
            config.singleSelect = singleSelect;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            config.showCamera = showCamera;
            return this;
        }

        public Builder setCrop(boolean crop) {
            config.crop = crop;
            return this;
        }

        public Builder setCropRatio(boolean free, int width, int height) {
            config.freeCrop = free;
            config.cropWidth = width;
            config.cropHeight = height;
            return this;
        }

        public Builder setTitle(boolean show, String title) {
            config.showTitle = show;
            config.title = title;
            return this;
        }

        public Builder setSource(String source) {
            config.source = source;
            return this;
        }

        public Builder setImageEngine(ImageLoaderEngine engine) {
            config.imageEngine = engine;
            return this;
        }

        public Builder setCompressEngine(AppStringProvider engine) {
            config.compressEngine = engine;
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            config.maxCount = maxCount;
            return this;
        }

        public Builder setAutoFinish(boolean autoFinish) {
            config.autoFinish = autoFinish;
            return this;
        }

        public PickerConfig build() {
            return config;
        }
    }
}
