package app.extract.cache;

/**
 * A downloaded material package: its file, and the name of the folder it is extracted into.
 */
public final class ArchiveEntry {
    private final String path;
    private final String name;

    public ArchiveEntry(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
