package app.album.res.media;

/**
 * The kind of media the album picker shows; {@link Default} is the album photos.
 */
public abstract class MediaKind {
    private MediaKind() {
    }

    /** The album photos. */
    public static final class Default extends MediaKind {
        public static final Default INSTANCE = new Default();

        private Default() {
        }
    }
}
