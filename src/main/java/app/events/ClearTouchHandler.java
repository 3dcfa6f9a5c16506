/*
 * Routes incoming broadcasts by action: event maps and event strings become numbered messages on
 * the supplied Handler, while effect stickers and tag updates go to SyncManager. Every intent is
 * first checked for a readable evs extra and dropped if that read fails or AppContextHolder is not
 * ready. Tag refresh requests are delayed three seconds through Task.delay, guarded by
 * delayScheduled.
 */
package app.events;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import bolts.Task;
import common.core.util.ActionMatcher;
import core.env.state.AppContextHolder;
import cloud.file.sync.SyncManager;
import core.tags.actions.TagRefreshActions;
import core.tags.util.TagActions;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Receives event broadcasts and forwards them to the page handler or the sync manager.
 */
public final class ClearTouchHandler extends BroadcastReceiver {

    /**
     * Target Handler; messages with what values 2 to 5 are queued on it, so they run on its
     * Looper's thread rather than in onReceive.
     */
    public final Handler page;
    /**
     * Becomes true once a delayed tag update is scheduled; this class never resets it, so later
     * delay broadcasts are ignored.
     */
    public final AtomicBoolean delayScheduled;

    public ClearTouchHandler(Handler basePage) {
        page = basePage;
        delayScheduled = new AtomicBoolean(false);
    }

    @Override
    @SuppressLint("LongLogTag")
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // The evs read below only tests that the extras can be unparcelled; its value is
        // discarded, and an intent whose extras throw is dropped before routing, even for actions
        // that use other extras.
        boolean isSerializable = false;
        try {
            intent.getSerializableExtra("evs");
            isSerializable = true;
        } catch (Exception e) {
            // Intents whose extras cannot be deserialized are ignored.
        }
        if (!isSerializable) {
            return;
        }
        final String action = intent.getAction();
        if (!AppContextHolder.isReady()) {
            return;
        }
        if (ActionMatcher.matches("ddQBuugG.PZmiqgarlsOJPWIytJZogn.TRws", action)) {
            final Serializable serializable = intent.getSerializableExtra("evs");
            // The instanceof test already rejects null, and values of any other type are silently
            // ignored.
            if (null != serializable && serializable instanceof HashMap) {
                final HashMap events = (HashMap) serializable;
                page.sendMessage(page.obtainMessage(2, events));
            }
            return;
        }

        if (ActionMatcher.matches("KqbIcWkJkrjynFdAixgyITahFZqh", action)) {
            final Serializable serializable = intent.getSerializableExtra("evs");
            if (null != serializable && serializable instanceof HashMap) {
                final HashMap event = (HashMap) serializable;
                page.sendMessage(page.obtainMessage(3, event));
            }
            return;
        }
        // Both actions read the ef extra; anything that is not an EffectSticker is skipped.
        if (TextUtils.equals("KIilcbKgmgMg", action) ||
                TextUtils.equals(SyncManager.INSTANCE.getNetworkAction(), action)) {
            final Serializable serializable = intent.getSerializableExtra("ef");
            if (null != serializable && serializable instanceof EffectSticker) {
                final EffectSticker effectSticker = (EffectSticker) serializable;
                SyncManager.INSTANCE.sendEvent(effectSticker);
            }
            return;
        }

        if (TextUtils.equals("jPlKLtgKdGXOVOfEbvF", action)) {
            // Removing pending what-4 messages first keeps at most one queued, so a burst of these
            // broadcasts collapses into one.
            page.removeMessages(4);
            page.sendEmptyMessage(4);
            return;
        }

        if (TextUtils.equals("JSmiPlswYttyLmlJAPOUcWZiHhGppn", action)) {
            final String event = intent.getStringExtra("ens");
            if (null != event) {
                // Replacing any queued what-5 message means only the newest string is delivered; a
                // null extra leaves the queue untouched.
                page.removeMessages(5);
                page.sendMessage(page.obtainMessage(5, event));
            }
            return;
        }

        if (TextUtils.equals(TagActions.UPDATE_ACTION, action)) {
            SyncManager.INSTANCE.dispatchEvent(EffectSticker.USER_TAGS_UPDATED);
            return;
        }

        // Schedules a single delayed tag update dispatch.
        if (TextUtils.equals(TagRefreshActions.DELAY_ACTION, action) && !delayScheduled.get()) {
            // After 3000 ms the continuation runs on the background executor; the flag is set
            // right after scheduling, so later matching broadcasts are skipped.
            Task.delay(3000L).continueWith(TagUpdateContinuation.INSTANCE, Task.BACKGROUND_EXECUTOR);
            delayScheduled.set(true);
        }
    }

}
