/*
 * Lets a Migration handler run at most once per process. The first caller to take the lock sets
 * the shared started flag and runs its handler, and later callers return without running theirs.
 */
package app.ui;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.ui.EventDispatcher.Migration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnceRunner {
   @NonNull
    public static final OnceRunner INSTANCE = new OnceRunner();
   @NonNull
    public static final AtomicBoolean started = new AtomicBoolean(false);
   @NonNull
    public static final ReentrantLock lock = new ReentrantLock();

    // Passes the message to the handler only on the first call; later calls return at once.
    public final void run( Migration msg, Function1<? super Migration, Unit> handler) {
        Lock currentLock = lock;
        currentLock.lock();

        try {
            if (started.get()) {
                return;
            }

            AtomicBoolean startedFlag = started;
            // Checking and setting under the lock makes this compareAndSet always succeed, so only
            // one caller gets past.
            startedFlag.compareAndSet(false, true);
        } finally {
            currentLock.unlock();
        }

        // The handler runs after the lock is released, so later callers return at once even while
        // it is still running. If it throws, the flag stays set and it is never retried.
        handler.invoke(msg);
    }
}
