// Stand-in for the ad SDK's impression report: it counts the impressions and sends nothing.
package base.ads.sdk.report;

public final class AdReporter {
    public static final AdReporter instance = new AdReporter();

    private int impressions;

    private AdReporter() {
    }

    public void logImpression(String placement, String slot, String source, String extra, long timeout) {
        impressions++;
    }

    public int getImpressions() {
        return impressions;
    }
}
