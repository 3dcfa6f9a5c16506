// Stand-in for the list-ad SDK's view binding: the card's root and its media view id.
package adsdk.mediation.api.nativead;

import android.view.ViewGroup;

public final class ItemCatalog {
    public final ViewGroup root;
    public final int mediaViewId;

    private ItemCatalog(ViewGroup root, int mediaViewId) {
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
         * This setter and the other id setters except setBackgroundId ignore their id in this
         * stub, so build keeps only the root and the background id as the media view, while a real
         * view binder builder keeps each id it is given.
         */
        public WorkerPool setTitleId(int id) {
            return this;
        }

        public WorkerPool setContentId(int id) {
            return this;
        }

        public WorkerPool setIconId(int id) {
            return this;
        }

        public WorkerPool setBackgroundId(int id) {
            mediaViewId = id;
            return this;
        }

        public WorkerPool setFooterId(int id) {
            return this;
        }

        public WorkerPool setChoiceId(int id) {
            return this;
        }

        public ItemCatalog build() {
            return new ItemCatalog(root, mediaViewId);
        }
    }
}
