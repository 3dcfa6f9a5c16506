// Stand-in for the card-ad SDK's view binding: the card's root and its media view id.
package sdk.mediation.common.nativead;

import android.view.ViewGroup;

public final class NativeAdConfig {
    public final ViewGroup root;
    public final int mediaViewId;

    private NativeAdConfig(ViewGroup root, int mediaViewId) {
        this.root = root;
        this.mediaViewId = mediaViewId;
    }

    public static final class Builder {
        private final ViewGroup root;
        private int mediaViewId;

        public Builder(ViewGroup root) {
            this.root = root;
        }

        public Builder bindTitle(int id) {
            return this;
        }

        public Builder bindContent(int id) {
            return this;
        }

        public Builder bindIcon(int id) {
            return this;
        }

        public Builder bindContentBg(int id) {
            mediaViewId = id;
            return this;
        }

        public Builder bindFooter(int id) {
            return this;
        }

        public Builder bindChoice(int id) {
            return this;
        }

        public NativeAdConfig build() {
            return new NativeAdConfig(root, mediaViewId);
        }
    }
}
