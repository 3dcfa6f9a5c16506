// Stand-in for the analytics SDK's event client of the collage feature: it records nothing.
package app.core.AdSettings2.feature.client;

public final class UploadClient {

    /** Reports a page event. */
    public void upload(String event, String source, Object value, Object extra, int count, String userId,
            Object data) {
    }
}
