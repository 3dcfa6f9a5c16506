/*
 * Turns a URL string into an ExoPlayer media source. Raw resource URIs are read from the app
 * package with a plain default data source. Other URLs go through the data source factory that
 * EmptyResult builds from the caching and bandwidth flags, and they become an HLS or a progressive
 * source by the URI's inferred type. Any result can be wrapped to loop.
 */
package app.ai.image.template.player.source;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

import app.ai.image.template.player.video.EmptyResult;

/**
 * The player's media sources: a video the app ships (raw resource) plays from the resources, an HLS
 * playlist through the HLS source and any other URL progressively, both over the video cache.
 */
public final class DefaultSourceProvider implements MediaSourceProvider {
    private final Context context;

    public DefaultSourceProvider(Context context) {
        // Keeps the application context, so the provider holds no activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public MediaSource getSource(String url, boolean skipBandwidthMeter, boolean useCache, boolean looping, File cacheDir) {
        Uri uri = Uri.parse(url);
        MediaItem item = MediaItem.fromUri(uri);
        MediaSource source;
        // Both resource schemes skip the cache and ignore useCache, skipBandwidthMeter and
        // cacheDir.
        if (RawResourceDataSource.RAW_RESOURCE_SCHEME.equals(uri.getScheme())
                || "android.resource".equals(uri.getScheme())) {
            source = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(context)).createMediaSource(item);
        } else {
            DataSource.Factory factory = EmptyResult.newInstance(context, null)
                    .createCacheFactory(context, useCache, skipBandwidthMeter, cacheDir, null);
            // inferContentType reads the URI path; a path ending in ".m3u8" gives HLS, while one
            // ending in ".mp4" falls to the progressive source.
            if (Util.inferContentType(uri) == C.CONTENT_TYPE_HLS) {
                source = new HlsMediaSource.Factory(factory).createMediaSource(item);
            } else {
                source = new ProgressiveMediaSource.Factory(factory).createMediaSource(item);
            }
        }
        // LoopingMediaSource repeats the source without end.
        return looping ? new LoopingMediaSource(source) : source;
    }
}
