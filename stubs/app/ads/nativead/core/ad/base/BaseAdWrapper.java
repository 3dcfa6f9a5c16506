// Stand-in for the native-ad layer's base of a loaded ad: where it came from.
package app.ads.nativead.core.ad.base;

public abstract class BaseAdWrapper<T> {
    private final T origin;

    protected BaseAdWrapper(T origin) {
        this.origin = origin;
    }

    public T getOrigin() {
        return origin;
    }

    public abstract String getNetworkName();

    public abstract String getEcpmString();

    public abstract Double getPrice();

    public abstract Integer getPriority();

    public abstract boolean isReady();

    public abstract void destroy();
}
