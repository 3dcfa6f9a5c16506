package app.core.ui.ads.dismiss;

import java.util.HashSet;
import java.util.Set;

/**
 * The ads of an ad list page: which are dismissed, and whether the page's ads are on.
 */
public final class Manager {
    private final Set<String> dismissed = new HashSet<>();
    private boolean enabled = true;

    public void dismissAd(String adId) {
        dismissed.add(adId);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void reset() {
        dismissed.clear();
        enabled = true;
    }
}
