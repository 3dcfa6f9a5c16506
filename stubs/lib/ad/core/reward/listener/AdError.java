// Stand-in for the ads SDK's ad error.
package lib.ad.core.reward.listener;

public final class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
