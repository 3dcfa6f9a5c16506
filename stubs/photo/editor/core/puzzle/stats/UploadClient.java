// Stand-in for the analytics SDK's event client of the collage pages: it records nothing.
package photo.editor.core.puzzle.stats;

public final class UploadClient {

    /** Reports a page event. */
    public void upload(String event, String source, Object value, Object extra, int count, String channel,
            Object data) {
    }
}
