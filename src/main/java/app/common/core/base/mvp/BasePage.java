package app.common.core.base.mvp;

/**
 * What the result page reports about its image: where it came from and when.
 */
public final class BasePage {
    public String subtitle;
    public String category;
    public String title;
    public String name;
    public String startTime;
    public String sourcePath;
    public String cachePath;
    public String tag;
}
