// Stand-in for the mediation SDK's ad error: a message.
package adsdk.client.platform.mediation.ads;

public final class AdLoaderParams {
    private final String message;

    public AdLoaderParams(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
