/*
 * Mutable holder of ad placement settings: placement id, timeout, priority, count, three flags and
 * vendor loader parameters.
 */
package app.promo.ads.model;

import vendor.sdk.core.loader.LoaderParams;

public class AdSettings2 {
    public int timeout;
    public int priority;
    public int count;
    public String placementId;
    public boolean enabled;
    public boolean cacheable;
    public boolean preload;
    public LoaderParams loaderParams;
}
