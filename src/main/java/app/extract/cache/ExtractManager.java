package app.extract.cache;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import app.common.base.share.SharePresenter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Extracts downloaded material packages off the main thread, one job per package name; the listener hears a
 * success on the main thread and a failure on the extracting thread.
 */
public final class ExtractManager {
    private final SharePresenter.Listener listener;
    private final SparseArray<Job> jobs = new SparseArray<>();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    private final Handler main = new Handler(Looper.getMainLooper());

    public ExtractManager(SharePresenter.Listener listener) {
        this.listener = listener;
    }

    /** Extracts {@code entry} into the folder beside it named after the entry, unless it is extracting already. */
    public synchronized void extract(ArchiveEntry entry) {
        int key = entry.getName().hashCode();
        if (jobs.get(key) == null) {
            jobs.put(key, launch(this, new Extract7zCoroutine(entry, this, null)));
        }
    }

    public SharePresenter.Listener getListener() {
        return listener;
    }

    public static SparseArray<Job> jobs(ExtractManager manager) {
        return manager.jobs;
    }

    public static Job launch(ExtractManager manager, Function2 block) {
        return BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static void notifySucceed(ExtractManager manager, ArchiveEntry entry) {
        manager.main.post(() -> {
            synchronized (manager) {
                manager.jobs.remove(entry.getName().hashCode());
            }
            manager.listener.onSucceed(entry);
        });
    }
}
