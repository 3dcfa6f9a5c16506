package app.camera.core.ui.album.state;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import androidx.activity.ComponentActivity;

import app.ads.gate.AdGateManager;
import app.camera.core.ui.config.album.AlbumConfig;
import app.camera.core.ui.remote.config.manager.ConfigManager;

/**
 * Images of the result page unlocked by a rewarded ad. While ads are on, an image not yet unlocked offers the
 * unlock; {@link #show} plays the ad and unlocks the image when it rewards.
 */
public final class PageState {
    private final Set<String> unlocked = new HashSet<>();

    public boolean shouldShow(String label) {
        AlbumConfig config = ConfigManager.INSTANCE.getAlbumConfig();
        return config != null && config.adEnabled && !TextUtils.isEmpty(label) && !unlocked.contains(label);
    }

    public void show(Context context, String label) {
        if (!(context instanceof ComponentActivity)) {
            return;
        }
        AdGateManager.INSTANCE.showRewardAd((ComponentActivity) context, () -> {
            unlocked.add(label);
            return kotlin.Unit.INSTANCE;
        }, () -> kotlin.Unit.INSTANCE);
    }

    public void reset() {
        unlocked.clear();
    }
}
