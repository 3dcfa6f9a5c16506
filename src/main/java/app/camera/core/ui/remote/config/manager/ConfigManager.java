package app.camera.core.ui.remote.config.manager;

import app.camera.core.ui.config.album.AlbumConfig;

/**
 * Remote settings of the pages. This build has no remote page settings, so each answers its defaults.
 */
public final class ConfigManager {
    public static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigManager() {
    }

    public AlbumConfig getAlbumConfig() {
        return new AlbumConfig();
    }
}
