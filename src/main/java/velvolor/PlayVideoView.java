/*
 * Wraps one lazily built ExoPlayer that draws onto a TextureView child and forwards its states,
 * errors and a periodic percentage to the listener. play() installs a default source provider into
 * a static slot if none is set, builds the player on its first call, then swaps in a new media
 * source and starts it. Later calls reuse that player. While playing, a main-thread handler
 * reposts a progress tick every 100 ms. release() and detaching stop the tick and free the player,
 * so the next play() builds a new one.
 */
package velvolor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import app.ai.image.template.player.source.DefaultSourceProvider;
import app.ai.image.template.player.video.EmptyResult;
import app.media.ui.feature.template.media.PlayStateListener;

/**
 * A template's preview video: ExoPlayer over the media source of {@link EmptyResult} (cache, HLS,
 * progressive or the app's own raw videos), looping, with its state and progress (0–100) told to a
 * {@link PlayStateListener}.
 */
public class PlayVideoView extends FrameLayout {
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final TextureView textureView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so removeCallbacks matches every posted tick.
     */
    private final Runnable progressTick = this::tick;
    private ExoPlayer player;
    private PlayStateListener listener;
    private String url;
    private int selected;

    public PlayVideoView(Context context) {
        this(context, null);
    }

    public PlayVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayStateListener(PlayStateListener listener) {
        this.listener = listener;
    }

    /** Plays {@code url} (the page {@code selected}); bit 4 of the mask takes the default volume, 1. */
    public static void play(PlayVideoView view, String url, int selected, float volume, int mask, Object marker) {
        // Example: mask 5 contains the value 4, so a volume of 0.3 is replaced by 1; mask 1 keeps
        // 0.3.
        view.play(url, selected, (mask & 4) != 0 ? 1f : volume);
    }

    public void play(String url, int selected, float volume) {
        this.url = url;
        this.selected = selected;
        // The provider sits in a static field shared by every instance, so only the first view to
        // play installs it.
        if (EmptyResult.sourceProvider == null) {
            EmptyResult.sourceProvider = new DefaultSourceProvider(getContext());
        }
        // The player listener is added only when the player is built; it reads the listener field
        // at event time, so a later setPlayStateListener still takes effect.
        if (player == null) {
            player = new ExoPlayer.Builder(getContext()).build();
            player.setVideoTextureView(textureView);
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (listener == null) {
                        return;
                    }
                    if (state == Player.STATE_BUFFERING) {
                        listener.onBuffering();
                    } else if (state == Player.STATE_READY) {
                        listener.onReady();
                    } else if (state == Player.STATE_ENDED) {
                        listener.onCompletion(false);
                        listener.onPlayEnd();
                    }
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    // Any pending tick is dropped on every change, so at most one tick chain runs;
                    // the chain restarts at once when playback begins.
                    handler.removeCallbacks(progressTick);
                    if (isPlaying) {
                        if (listener != null) {
                            listener.onPlayStart();
                        }
                        tick();
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    if (listener != null) {
                        listener.onError(error.getMessage());
                    }
                }
            });
        }
        if (listener != null) {
            listener.start();
        }
        // A new source replaces whatever was playing; prepare and play-when-ready then start it,
        // and states arrive through the player listener.
        player.setMediaSource(EmptyResult.createSource(getContext(), url));
        player.setVolume(volume);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void resume() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        if (listener != null) {
            listener.onPause();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public String getUrl() {
        return url;
    }

    public Long getCurrentProgress() {
        return player == null ? null : player.getCurrentPosition();
    }

    public Long getDuration() {
        if (player == null) {
            return null;
        }
        long duration = player.getDuration();
        // C.TIME_UNSET means the length is not known yet; 0 is returned instead of that sentinel.
        return duration == C.TIME_UNSET ? 0L : duration;
    }

    /** Stops and frees the player. */
    public void release() {
        handler.removeCallbacks(progressTick);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void tick() {
        if (player == null) {
            return;
        }
        long duration = player.getDuration();
        // duration > 0 skips unknown lengths (TIME_UNSET is negative) and zero lengths, which
        // avoids dividing by zero; e.g. position 2500 of 10000 ms gives 25.
        if (listener != null && duration > 0) {
            listener.onProgress((int) (player.getCurrentPosition() * 100 / duration));
        }
        // Reposts itself; the chain ends only through removeCallbacks or once player is null.
        handler.postDelayed(progressTick, PROGRESS_INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onDetachFromWindow();
        }
        // Detaching frees the player, so a view that is attached again needs another play() call.
        release();
    }
}
