package app.ai.image.template.player.model;

/**
 * A video to preload into the video cache, with the tag of the page that asked for it.
 */
public final class CacheRequest {
    private final String url;
    private final String tag;

    public CacheRequest(String url, String tag) {
        this.url = url;
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }
}
