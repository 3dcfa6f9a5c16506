package app.core.base.base.base.filter;

import app.download.base.AdSettings;

/**
 * Hears one download of a material: start, progress from 0 to 100, the downloaded config and resource
 * files, then success, or failure.
 */
public abstract class MultiActionTouchHandler {
    public EffectSticker sticker;
    public long startTime;
    public String page;

    public abstract void onStart(AdSettings download);

    public abstract void onProgress(int progress);

    public abstract void onDownloaded(java.io.File configFile, java.io.File resourceFile);

    /** The download task has ended well, after {@link #onDownloaded}. */
    public void onSuccess(AdSettings download) {
    }

    public abstract void onFailure();

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /** The page the download was started from, for the download's report. */
    public void trackPage(String page) {
        this.page = page;
    }

    public int getItemId() {
        return sticker == null ? -1 : sticker.id;
    }

    public EffectSticker getSticker() {
        return sticker;
    }

    public void setSticker(EffectSticker sticker) {
        this.sticker = sticker;
    }
}
