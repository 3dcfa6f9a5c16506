/*
 * Keeps the listeners of the VIP state in one shared instance, in the order they were added.
 */
package app.billing.vip;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners of the VIP state.
 */
public final class VipManager {
    public static final VipManager INSTANCE = new VipManager();

    private final List<VipStateListener> listeners = new ArrayList<>();

    private VipManager() {
    }

    public final void addListener(VipStateListener listener) {
        // Duplicates and null are accepted as given, and nothing here removes a listener.
        listeners.add(listener);
    }
}
