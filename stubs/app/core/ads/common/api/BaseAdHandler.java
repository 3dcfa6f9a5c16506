// Stand-in for the ad mediation layer's base of a loaded ad: its context (the slot), its listener, and the show
// and click counts it records.
package app.core.ads.common.api;

import android.view.ViewGroup;

public abstract class BaseAdHandler<T> {
    private final T context;
    private AdListener listener;
    private int shows;
    private int clicks;

    protected BaseAdHandler(T context) {
        this.context = context;
    }

    public T getContext() {
        return context;
    }

    public String getSlotId() {
        return String.valueOf(context);
    }

    public AdListener getListener() {
        return listener;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void onShow() {
        shows++;
    }

    public void onClick() {
        clicks++;
    }

    public int getShows() {
        return shows;
    }

    public abstract String getTag();

    public abstract boolean isReady();

    public abstract Double getPrice();

    public abstract String getCurrency();

    public abstract Integer getPriceLevel();

    public abstract String formatEcpm();

    public abstract void show(ViewGroup container);

    public abstract void destroy();
}
