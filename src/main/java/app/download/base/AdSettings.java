package app.download.base;

/**
 * One download task of a material, by the material's id.
 */
public final class AdSettings {
    public final int id;

    public AdSettings(int id) {
        this.id = id;
    }
}
