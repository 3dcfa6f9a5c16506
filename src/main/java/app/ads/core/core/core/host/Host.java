package app.ads.core.core.core.host;

import java.util.HashSet;
import java.util.Set;

/**
 * The editor's reward-ad gates: content that waits for a rewarded ad before it opens, and the callbacks the
 * gate makes when the ad has rewarded.
 */
public final class Host {
    /** The placements that are gated now. */
    public static final Provider provider = new Provider();

    private Host() {
    }

    /** Hears the reward that opens a gated content. */
    public interface Page {
        void onComplete();
    }

    /** Hears that a gated page may open. */
    public interface Callback {
        void onReady();
    }

    /** Which placements are gated. */
    public static final class Provider {
        private final Set<String> gated = new HashSet<>();

        /** Whether the placement's content waits for a rewarded ad. */
        public synchronized boolean isAvailable(String placement) {
            return gated.contains(placement);
        }

        public synchronized void setGated(String placement, boolean gate) {
            if (gate) {
                gated.add(placement);
            } else {
                gated.remove(placement);
            }
        }
    }

    /** The pages that a rewarded ad unlocks. */
    public static final class Compat {
        private Compat() {
        }

        /** Whether the page waits for a rewarded ad before it opens. */
        public static boolean isSupported(String id) {
            return provider.isAvailable(id);
        }
    }
}
