/*
 * Shows an AI result, with its remaining generations. The result arrives as a VideoInfo in the
 * intent, and its playable URL is loaded by Glide as the cover image and also given to the video
 * player, so a still image shows through the cover while a video plays over it.
 */
package velvolor;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.telsalix.cameraorpcts.R;

import app.ai.image.core.template.CacheWriter;
import app.ai.image.template.ActionHandler;
import app.ai.image.template.VideoInfo;
import app.media.ui.feature.template.media.PlayStateListener;

/**
 * The AI result page: the generated result (its image, and its video when it is one) and the remaining
 * generations.
 */
public final class CategoryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai_result_activity);
        // The extra is read as Serializable and cast; a missing extra gives null, which the check
        // below handles.
        VideoInfo result = (VideoInfo) getIntent().getSerializableExtra(common.core.base.util.StringDecoder.decode(""));
        VideoContainerView container = findViewById(R.id.ai_result_video);
        TextView quotaView = findViewById(R.id.ai_result_quota);
        findViewById(R.id.ai_result_back).setOnClickListener(v -> finish());
        CacheWriter quota = ActionHandler.getInstance().getQuota();
        // With no quota object the line is left blank instead of showing a count.
        quotaView.setText(quota == null ? "" : getString(R.string.ai_quota_left, quota.getRemainCount()));
        // The back button and quota line are set up before this return, so they still work when no
        // result arrived.
        if (result == null) {
            return;
        }
        String url = result.getPlayableUrl();
        // The cover gets the same URL as the player, so an image result still shows here when
        // playback fails.
        Glide.with(this).load(url).into(container.getCoverView());
        container.getPlayVideoView().setPlayStateListener(new PlayStateListener() {
            @Override
            public void start() {
            }

            @Override
            public void onReady() {
            }

            @Override
            public void onError(String msg) {
                // not a video: the image stays
                container.getPlayVideoView().release();
            }

            @Override
            public void onCompletion(boolean isLoop) {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onProgress(int current) {
            }

            @Override
            public void onBuffering() {
            }

            @Override
            public void onDetachFromWindow() {
            }

            @Override
            public void onPlayStart() {
            }

            @Override
            public void onPlayEnd() {
            }
        });
        // Playback starts only after the listener is set, so an error raised while starting
        // reaches onError and releases the player.
        PlayVideoView.play(container.getPlayVideoView(), url, 0, 0f, 4, null);
    }
}
