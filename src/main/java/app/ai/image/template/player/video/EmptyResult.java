/*
 * Builds ExoPlayer media sources for URLs and runs a background preload queue over one shared disk
 * cache. createMediaSource first asks the optional sourceProvider, then either serves a
 * raw-resource URI or builds an HLS source whose data passes through createCacheFactory, a
 * CacheDataSource over a default factory that wraps the custom HTTP factory. enqueue fills the
 * static pendingQueue with pooled AdLoaderParams and posts a message to the main-thread handler,
 * and startNext loads one entry at a time, with each finish, error or cancel posting the next. The
 * cache and its folder are static and are created once, on first use, by initCacheDir and
 * getCache.
 */
package app.ai.image.template.player.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.concurrent.Executors;

import common.core.base.util.StringDecoder;
import app.ai.image.template.player.model.CacheRequest;
import app.ai.image.template.player.preload.AdLoaderParams;
import app.ai.image.template.player.preload.ClearTouchHandler;
import app.ai.image.template.player.preload.BitmapLoader;
import app.ai.image.template.player.source.MediaSourceProvider;
import app.ai.image.template.player.storage.StorageUtils;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public class EmptyResult {

    private static final int REQUEST_MSG = 10000;
    /**
     * Decoded fallback name given to Util.getUserAgent when createHttpFactory receives no user
     * agent.
     */
    public static final String userAgent = StringDecoder.decode("");
    /**
     * Entry taken from the queue by the latest startNext; clearAll releases it and resets it to
     * null.
     */
    public static AdLoaderParams currentParams = null;
    /**
     * Preload requests waiting to run, filled by enqueue and drained one entry per startNext call.
     */
    public static final Deque<AdLoaderParams> pendingQueue = new ArrayDeque<>();

    static {
        new ArrayList<>();
    }

    /**
     * Supplies reusable AdLoaderParams objects; enqueue returns an object to the pool if adding it
     * to the queue fails.
     */
    public static final AdLoaderParams.ParamsPool paramsPool = AdLoaderParams.ParamsPool.createPool();
    /**
     * Bound to the main looper, so start always runs on the main thread, whether the message comes
     * from enqueue or from a loader callback on a worker thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {

            if (msg.what == REQUEST_MSG) {
                EmptyResult.start();
            }
        }
    };
    /**
     * Optional hook that createMediaSource asks first; a non-null source from it is returned as
     * is.
     */
    public static MediaSourceProvider sourceProvider;
    /**
     * Single lazily built cache shared by every instance; see getCache.
     */
    public static Cache cache;
    public static File cacheDir;
    public Context context;
    /**
     * Set by createMediaSource before createCacheFactory runs, because that method reads it.
     */
    public String currentUrl;
    public Map<String, String> headers;

    public EmptyResult(Context context, Map<String, String> headers) {
        // Keeps the application context, so the instance does not hold on to an Activity passed
        // in.
        this.context = context.getApplicationContext();
        this.headers = headers;
        initCacheDir(context);
    }

    public static int inferContentType(Uri uri, @Nullable String overrideExtension) {
        return Util.inferContentType(uri, overrideExtension);
    }

    public static Handler getHandler() {
        return handler;
    }

    public static MediaSource createSource(Context context, String url) {
        // Uses no headers, skips the bandwidth meter, turns caching and looping on, and writes to
        // the static cacheDir, which the constructor sets before this call runs.
        return EmptyResult.newInstance(context, null).createMediaSource(url, true, true, true, EmptyResult.cacheDir, StringDecoder.decode(""));
    }

    public static synchronized Cache getCache(Context context, File cacheDir) {
        // SimpleCache may not be opened twice on the same folder, so one instance is kept; once it
        // exists, later cacheDir arguments are ignored. Eviction drops least recently used data
        // beyond 512 * 1024 * 1024 = 536,870,912 bytes.
        if (cache == null)
            cache = new SimpleCache(cacheDir, new LeastRecentlyUsedCacheEvictor(512 * 1024 * 1024));
        return cache;
    }

    public static void clear() {
        clearAll();
    }

    /**
     * Reads the cached playlist and checks that the segments it lists are cached too,
     * only the first cacheSegment ones when cacheSegment is positive.
     */
    public static boolean isPlaylistCached(Cache cache, String url, NavigableSet<CacheSpan> cacheEntry, int cacheSegment) {
        // Only the first cached span is read, and it is taken as the whole playlist text.
        Iterator<CacheSpan> i = cacheEntry.iterator();
        if (!i.hasNext())
            return false;
        CacheSpan cacheSpan = i.next();
        if (cacheSpan == null)
            return false;
        if (!cacheSpan.isCached)
            return false;
        if (cacheSpan.file == null)
            return false;

        try {
            String fileContent = FilesKt.readText(cacheSpan.file, Charsets.UTF_8);
            if (fileContent.length() <= 0)
                return false;
            // Splits the URL at the last decoded separator: for example, with separator "/",
            // "a/b/list.x" gives parentUrl "a/b/" and foldUrl "list.x".
            int endIndex = url.lastIndexOf(StringDecoder.decode("")) + 1;
            String foldUrl = url.substring(endIndex);
            String parentUrl = url.substring(0, endIndex);
            // Playlist lines that start with this prefix of the file name count as segment entries
            // and are made absolute by prefixing parentUrl.
            String tempUrl = foldUrl.split(StringDecoder.decode(""))[0];
            String[] set = fileContent.split("\n");
            List<String> list = new ArrayList<>();
            for (String temp : set) {
                if (temp.startsWith(tempUrl)) {
                    list.add(parentUrl + temp);
                }
            }
            for (int index = 0; index < list.size(); index++) {
                // With cacheSegment 3 and five segments, indexes 0 to 2 are checked, and index 3
                // returns true. A zero or negative cacheSegment checks every segment, and an empty
                // segment list also returns true.
                if (cacheSegment > 0 && cacheSegment <= index) {
                    return true;
                } else if (!isCached(cache, list.get(index), -1)) {
                    return false;
                }

            }

            return true;
        } catch (Exception e) {
            // Any read or parsing failure reports the playlist as not cached.
            return false;
        }

    }

    /**
     * Compares the bytes cached across all spans with the content length in the cache metadata.
     * For example, spans totalling 300 bytes against a length of 1000 give false. A null or empty
     * URL leaves the result true, and a missing length (-1) makes any URL that has spans count as
     * fully cached.
     */
    public static boolean isFullyCached(Cache cache, String url) {
        boolean fullyCached = true;
        long cachedLen = 0;
        long dataLen = 0;
        if (!TextUtils.isEmpty(url)) {
            url = Uri.parse(url).toString();
            if (!TextUtils.isEmpty(url)) {
                NavigableSet<CacheSpan> cacheSpans = cache.getCachedSpans(url);
                if (cacheSpans.size() == 0)
                    fullyCached = false;
                else {
                    dataLen = cache.getContentMetadata(url).get(StringDecoder.decode(""), -1);
                    Iterator spanIterator = cacheSpans.iterator();
                    while (spanIterator.hasNext()) {
                        CacheSpan cachedSpan = (CacheSpan) spanIterator.next();
                        cachedLen += cache.getCachedBytes(url, cachedSpan.position, cachedSpan.length);
                    }
                    if (cachedLen < dataLen)
                        fullyCached = false;
                }
            } else
                fullyCached = false;
        }
        return fullyCached;
    }

    /**
     * Returns null instead of throwing when the folder or cache cannot be set up.
     */
    public static Cache openCache(Context context) {
        try {
            initCacheDir(context);
            return getCache(context, cacheDir);
        } catch (Exception e) {
        }
        return null;

    }

    /**
     * The first call fixes the folder under the storage cache root, and later calls keep it
     * whatever context they pass.
     */
    public static void initCacheDir(Context context) {
        if (cacheDir == null)
            cacheDir = new File(StorageUtils.getCacheRoot(context).getAbsolutePath(), StringDecoder.decode(""));
    }

    public static Deque getPendingQueue() {
        return pendingQueue;
    }

    @SuppressLint("WrongConstant")
    public static int getContentType(String url, @Nullable String overrideExtension) {
        // Locale.US keeps the lowercasing of extensions the same on every device locale. URLs with
        // the decoded prefix get type 4 without inference.
        String lowerUrl = url == null ? null : url.toLowerCase(Locale.US);
        if (lowerUrl != null && lowerUrl.startsWith(StringDecoder.decode("")))
            return 4;
        return inferContentType(Uri.parse(lowerUrl), overrideExtension);
    }

    /**
     * Returns a list holding a single stream key whose indexes are both zero.
     */
    public static ArrayList<StreamKey> createStreamKeys() {
        ArrayList<StreamKey> streamKeys = new ArrayList<StreamKey>();
        streamKeys.add(new StreamKey(0, 0));
        return streamKeys;
    }

    public static boolean isCached(Cache cache, String url, int cacheSegment) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            url = Uri.parse(url).toString();
            if (TextUtils.isEmpty(url)) return false;
            // URLs ending with the decoded suffix are checked as playlists. Any other URL counts
            // as cached as soon as it has one span, even a partial one.
            NavigableSet<CacheSpan> cacheEntry = cache.getCachedSpans(url);
            if (url.endsWith(StringDecoder.decode("")))
                return isPlaylistCached(cache, url, cacheEntry, cacheSegment);
            return cacheEntry.size() > 0;
        }

    }

    /**
     * Clearing the queue stops the chain, because the loader callbacks post the next message only
     * when the queue is not empty.
     */
    public static void clearAll() {
        try {
            pendingQueue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentParams != null) {
            currentParams.release();
            currentParams = null;
        }
    }

    /**
     * Replaces rather than extends any waiting requests; a null list is ignored and leaves the
     * queue as it was.
     */
    public static void enqueue(List<CacheRequest> dataList) {
        if (dataList == null) return;
        try {
            pendingQueue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Iterates over a copy, so later changes to the caller's list do not affect this loop.
        for (CacheRequest item : new ArrayList<>(dataList)) {
            String url = item.getUrl();
            if (!url.isEmpty()) {
                Patterns.WEB_URL.matcher(url).matches();
            }
            AdLoaderParams params = paramsPool.acquire();
            params.setUrl(url);
            params.setTag(item.getTag());
            try {
                pendingQueue.add(params);
            } catch (Exception ignored) {
                paramsPool.release(params);
            }
        }
        // Loading begins on the main thread through handleMessage, not inside this call.
        handler.sendEmptyMessage(REQUEST_MSG);

    }

    public static EmptyResult newInstance(Context context, @Nullable Map<String, String> headers) {
        return new EmptyResult(context, headers);
    }

    public static void start() {
        startNext();

    }

    /**
     * An empty queue leaves currentParams null and ends the chain. Each load runs on a new
     * single-thread executor, and the next entry starts only after one of the three callbacks
     * posts REQUEST_MSG.
     */
    public static void startNext() {
        currentParams = pendingQueue.poll();
        if (currentParams == null) return;
        Executors.newSingleThreadExecutor().submit(() -> currentParams.load(new AdLoaderParams.ActionHandler() {
            @Override
            public void onComplete() {
                if (getPendingQueue().size() > 0) {
                    getHandler().sendEmptyMessage(REQUEST_MSG);
                }
            }

            @Override
            public void onError() {
                if (getPendingQueue().size() > 0) {
                    getHandler().sendEmptyMessage(REQUEST_MSG);
                }
            }

            @Override
            public void onCancel() {
                if (getPendingQueue().size() > 0) {
                    getHandler().sendEmptyMessage(REQUEST_MSG);
                }
            }
        }));
    }

    public final DataSource.Factory createHttpFactory(Context context, boolean skipBandwidthMeter, String userAgent) {
        // Only a null userAgent falls back to Util.getUserAgent. The meter, when it is not
        // skipped, is built from the application context.
        if (userAgent == null) userAgent = Util.getUserAgent(context, this.userAgent);
        HttpDataSource.BaseFactory factory = new ClearTouchHandler(BitmapLoader.create(), userAgent, skipBandwidthMeter ? null : new DefaultBandwidthMeter.Builder(this.context).build());
        // Custom headers go into every request only when the map is non-null and not empty.
        if (headers != null && headers.size() > 0) {
            factory.setDefaultRequestProperties(headers);
        }
        return factory;
    }

    public final DataSource.Factory createDefaultFactory(Context context, boolean skipBandwidthMeter, String userAgent) {
        TransferListener listener = skipBandwidthMeter ? null : new DefaultBandwidthMeter.Builder(context).build();
        // The default factory handles local schemes itself and sends network URIs to the HTTP
        // factory built here.
        return new DefaultDataSourceFactory(context, listener, this.createHttpFactory(context, skipBandwidthMeter, userAgent));
    }

    public MediaSource createMediaSource(String url, boolean skipBandwidthMeter, boolean useCache, boolean looping, File cacheDir, @Nullable String overrideExtension) {
        MediaSource result = sourceProvider != null ? sourceProvider.getSource(url, skipBandwidthMeter, useCache, looping, cacheDir) : null;
        if (result != null)
            return result;
        else {
            this.currentUrl = url;
            Uri uri = Uri.parse(url);
            int type = getContentType(url, overrideExtension);
            // A header read by the decoded key becomes the user agent passed down, and a null
            // value there leads to the default user agent.
            String agent = headers != null ? headers.get(StringDecoder.decode("")) : null;
            if (StringDecoder.decode("").equals(uri.getScheme())) {
                DataSpec dataSpec = new DataSpec(uri);
                // The raw source is opened here, once, and the factory below hands out that same
                // instance on every request; a failure to open is only printed.
                RawResourceDataSource rawDataSource = new RawResourceDataSource(context);

                try {
                    rawDataSource.open(dataSpec);
                } catch (RawResourceDataSource.RawResourceDataSourceException e) {
                    e.printStackTrace();
                }

                DataSource.Factory factory = new DataSource.Factory() {
                    @Override
                    public DataSource createDataSource() {
                        return rawDataSource;
                    }
                };
                return new ProgressiveMediaSource.Factory(factory).createMediaSource(toMediaItem(uri));
            } else {
                if (type == 2) {
                    // Only type 2 gets a source here, built through the caching factory.
                    result = new HlsMediaSource.Factory(createCacheFactory(context, useCache, skipBandwidthMeter, cacheDir, agent)).createMediaSource(toMediaItem(uri));
                }
                if (looping) {
                    result = new LoopingMediaSource(result);
                }
                return result;
            }
        }
    }

    public final MediaItem toMediaItem(Uri uri) {
        return MediaItem.fromUri(uri);
    }

    /**
     * The boolean parameter hides the static cache field, so the shared instance is held in
     * cache2. Without caching, or if no cache exists, the plain default factory is returned.
     */
    public final DataSource.Factory createCacheFactory(Context context, boolean cache, boolean skipBandwidthMeter, File cacheDir, String userAgent) {
        if (cache) {
            Cache cache2 = getCache(context, cacheDir);
            if (cache2 != null) {
                isFullyCached(cache2, currentUrl);
                CacheDataSource.Factory factory = new CacheDataSource.Factory();
                factory.setCache(cache2);
                factory.setUpstreamDataSourceFactory(this.createDefaultFactory(context, skipBandwidthMeter, userAgent));
                factory.setFlags(2);
                return factory;
            }
        }
        return this.createDefaultFactory(context, skipBandwidthMeter, userAgent);
    }
}
