package media.gallery.ui.album.helper;

/**
 * Localises the names of the system albums. The names it knew are hidden strings of this build, so it knows
 * none and answers null: callers then show the album's own name.
 */
public final class AlbumNameFormatter {
    public static final AlbumNameFormatter INSTANCE = new AlbumNameFormatter();

    private AlbumNameFormatter() {
    }

    public String format(String name) {
        return null;
    }
}
