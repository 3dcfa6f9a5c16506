// Stand-in for the event-sync SDK's manager: it names its own network action and drops the events it is given.
package cloud.file.sync;

import app.events.EffectSticker;

public final class SyncManager {
    public static final SyncManager INSTANCE = new SyncManager();

    private SyncManager() {
    }

    public String getNetworkAction() {
        return "cloud.file.sync.SyncManager.NETWORK_ACTION";
    }

    public void sendEvent(EffectSticker event) {
    }

    public void dispatchEvent(EffectSticker event) {
    }
}
