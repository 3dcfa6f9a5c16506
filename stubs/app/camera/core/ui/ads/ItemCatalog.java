// Stand-in for the result page's feed ads over the ads SDK: it loads no ad, so none is ready and nothing is inserted.
package app.camera.core.ui.ads;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.core.ui.ads.model.AdData;
import app.camera.core.ui.ads.type.AdStyle;
import lib.ad.core.request.ChannelResolver;

public final class ItemCatalog {
    private static final int DEFAULT_PAGE_SIZE = 4;

    /** Tells the page where a loaded ad goes. */
    public interface Callback {
        void onItemLoaded(int position, AdData data);

        void onItemChanged(int position, AdData data, boolean insert);
    }

    public ItemCatalog(Context context, int firstSlot, AdStyle firstStyle, int nextSlot, AdStyle nextStyle,
            String tag, Callback callback, RecyclerView list) {
    }

    public void setEnabled(boolean enabled) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void releaseResources() {
    }

    public void hideAll() {
    }

    public void setScroll(int scroll) {
    }

    public void onScrolled(int progress) {
    }

    /** The list position of the first ad. */
    public Integer getDefaultPageSize() {
        return DEFAULT_PAGE_SIZE;
    }

    public boolean isAdReady() {
        return false;
    }

    public ChannelResolver getChannel() {
        return null;
    }
}
