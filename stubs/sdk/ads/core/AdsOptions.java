// Stand-in for the ads SDK's init options: a plain holder of the ad switch and the initial date.
package sdk.ads.core;

public final class AdsOptions {
    private AdsOptions() {
    }

    public static final class NativeAdsContext {
        public static long initialDate = 0L;

        private boolean ad;
        private long date;

        public NativeAdsContext() {
        }

        public void setAd(boolean ad) {
            this.ad = ad;
        }

        public void setInitialDate(long date) {
            this.date = date;
        }

        /** 1 when ads are on, else 0. */
        public int getFlag() {
            return this.ad ? 1 : 0;
        }
    }
}
