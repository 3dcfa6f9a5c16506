/*
 * Builds one IntentFilter for eight broadcast actions and registers a ClearTouchHandler wrapping
 * the given Handler for them. Some actions are fixed strings and others come from SyncManager,
 * TagActions and TagRefreshActions. The caller keeps the returned receiver so it can later be
 * passed to unregisterReceiver.
 */
package app.events;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import cloud.file.sync.SyncManager;
import core.tags.actions.TagRefreshActions;
import core.tags.util.TagActions;

/**
 * Registers the event receiver ({@link ClearTouchHandler}) for the actions it handles.
 */
public final class EventReceiverRegistrar {
    private EventReceiverRegistrar() {
    }

    /** Registers a receiver that hands the events to {@code handler}; returns it for unregistering. */
    public static ClearTouchHandler register(Context context, Handler handler) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ddQBuugG.PZmiqgarlsOJPWIytJZogn.TRws");
        filter.addAction("KqbIcWkJkrjynFdAixgyITahFZqh");
        filter.addAction("KIilcbKgmgMg");
        filter.addAction(SyncManager.INSTANCE.getNetworkAction());
        filter.addAction("jPlKLtgKdGXOVOfEbvF");
        filter.addAction("JSmiPlswYttyLmlJAPOUcWZiHhGppn");
        filter.addAction(TagActions.UPDATE_ACTION);
        filter.addAction(TagRefreshActions.DELAY_ACTION);
        ClearTouchHandler receiver = new ClearTouchHandler(handler);
        // From API 33 the flagged overload is used, and RECEIVER_NOT_EXPORTED stops broadcasts
        // sent by other apps from reaching this receiver. Older versions take the two-argument
        // form without a flag.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        return receiver;
    }
}
