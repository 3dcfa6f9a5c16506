/*
 * Bolts continuation that ignores the finished task and dispatches USER_TAGS_UPDATED to
 * SyncManager; ClearTouchHandler chains it after a three-second delay.
 */
package app.events;

import bolts.Continuation;
import bolts.Task;
import cloud.file.sync.SyncManager;

public final class TagUpdateContinuation<TTaskResult, TContinuationResult> implements Continuation<Void, Object> {
    public static final TagUpdateContinuation INSTANCE = new TagUpdateContinuation();
    @Override
    public final Object then(Task task) {
        SyncManager.INSTANCE.dispatchEvent(EffectSticker.USER_TAGS_UPDATED);
        return null;
    }
}
