package app.ai.image.template.player.source;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.File;

/**
 * Builds the media source of a video URL for {@code EmptyResult}; null leaves the choice to it.
 */
public interface MediaSourceProvider {
    MediaSource getSource(String url, boolean skipBandwidthMeter, boolean useCache, boolean looping, File cacheDir);
}
