// Stand-in for the popup-ad SDK's view binding: the card's root and its media view id.
package sdk.mediation.ads.api;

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

        public WorkerPool titleId(int id) {
            return this;
        }

        public WorkerPool mediaViewId(int id) {
            mediaViewId = id;
            return this;
        }

        public WorkerPool callToActionId(int id) {
            return this;
        }

        public WorkerPool adChoiceId(int id) {
            return this;
        }

        public NativeAdConfig build() {
            return new NativeAdConfig(root, mediaViewId);
        }
    }
}
