package app.camera.core.ui.setting;

import android.content.Context;

import app.camera.core.ui.album.PageStyle;
import lib.core.app.AppContextHolder;

/**
 * Stored settings of the result page: the index of its {@link PageStyle}, feed by default.
 */
public final class SettingsStore {
    private SettingsStore() {
    }

    public static int getPageStyleIndex() {
        return AppContextHolder.getContext().getSharedPreferences("album_page", Context.MODE_PRIVATE)
                .getInt("page_style", PageStyle.FEED.ordinal());
    }
}
