// Stand-in for the feed-ad SDK's view binding: the card's root and its media view id.
package adlib.core.ads.binder;

import android.view.ViewGroup;

public final class NativeAdConfig {
    public final ViewGroup root;
    public final int mediaViewId;

    private NativeAdConfig(ViewGroup root, int mediaViewId) {
        this.root = root;
        this.mediaViewId = mediaViewId;
    }

    public static final class WorkerPool {
        private final ViewGroup root;
        private int mediaViewId;

        public WorkerPool(ViewGroup root) {
            this.root = root;
        }

        /**
         * This setter and the other id setters except setMediaViewId ignore their id in this stub,
         * so build keeps only the root and the media view id, while a real view binder builder
         * keeps each id it is given for binding.
         */
        public WorkerPool setTitleId(int id) {
            return this;
        }

        public WorkerPool setTextId(int id) {
            return this;
        }

        public WorkerPool setIconId(int id) {
            return this;
        }

        public WorkerPool setMediaViewId(int id) {
            mediaViewId = id;
            return this;
        }

        public WorkerPool setCallToActionId(int id) {
            return this;
        }

        public WorkerPool setAdChoiceId(int id) {
            return this;
        }

        public NativeAdConfig build() {
            return new NativeAdConfig(root, mediaViewId);
        }
    }
}
