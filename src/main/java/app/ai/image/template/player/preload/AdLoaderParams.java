/*
 * Preloads the start of one video into the shared video cache on the calling thread. load() opens
 * that cache through EmptyResult, builds a cache data source over the default upstream and lets a
 * CacheWriter copy the first bytes of the URL into the cache. It reports exactly one of complete,
 * cancel or error to the handler. release() may run on another thread to stop a running write
 * through the volatile writer, and it empties the task. ParamsPool reuses emptied tasks, so each
 * acquired task needs setUrl before load, or load ends in onError.
 */
package app.ai.image.template.player.preload;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;

import java.io.InterruptedIOException;
import java.util.ArrayDeque;

import app.ai.image.template.player.video.EmptyResult;
import lib.core.app.AppContextHolder;

/**
 * One preload of the video cache: writes the start of a video into the cache so that its page plays
 * at once. Pooled.
 */
public final class AdLoaderParams {
    /** How much of each video is preloaded. */
    public static final long PRELOAD_BYTES = 512 * 1024;

    private String url;
    private String tag;
    /**
     * Volatile so that release() on another thread sees the writer that load() set and can cancel
     * it.
     */
    private volatile CacheWriter writer;

    /** The end of a preload. */
    public interface ActionHandler {
        void onComplete();

        void onError();

        void onCancel();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /** Preloads the video on the calling thread. */
    public void load(ActionHandler listener) {
        Context context = AppContextHolder.getContext();
        Cache cache = EmptyResult.openCache(context);
        // A null or empty URL, or a cache that could not be opened, ends in onError before
        // anything is fetched.
        if (url == null || url.isEmpty() || cache == null) {
            listener.onError();
            return;
        }
        CacheDataSource dataSource = new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(context))
                .createDataSource();
        // The range starts at byte 0 and is PRELOAD_BYTES long, 524288 bytes, so a longer video is
        // cached only up to that length.
        writer = new CacheWriter(dataSource, new DataSpec(Uri.parse(url), 0, PRELOAD_BYTES), null, null);
        try {
            writer.cache();
            listener.onComplete();
        } catch (InterruptedIOException e) {
            listener.onCancel();
        } catch (Exception e) {
            listener.onError();
        }
    }

    /** Cancels the preload and empties the task. */
    public void release() {
        CacheWriter current = writer;
        if (current != null) {
            current.cancel();
        }
        // Emptied so that a task back in the pool carries no URL or tag into its next use.
        writer = null;
        url = null;
        tag = null;
    }

    /** A pool of preload tasks. */
    public static final class ParamsPool {
        private final ArrayDeque<AdLoaderParams> free = new ArrayDeque<>();

        private ParamsPool() {
        }

        public static ParamsPool createPool() {
            return new ParamsPool();
        }

        public synchronized AdLoaderParams acquire() {
            // poll() gives null on an empty pool, and a new task is made then; the pool has no
            // size limit.
            AdLoaderParams params = free.poll();
            return params != null ? params : new AdLoaderParams();
        }

        public synchronized void release(AdLoaderParams params) {
            params.release();
            // push() and poll() both work at the head of the deque, so the most recently released
            // task is reused first.
            free.push(params);
        }
    }
}
