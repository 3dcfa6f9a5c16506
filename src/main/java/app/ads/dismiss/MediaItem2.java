/*
 * Holds one media item's thirteen values as public final fields, set once by the constructor in
 * parameter order; nothing is checked, so reference fields keep any null passed in and width or
 * height may be zero.
 */
package app.ads.dismiss;

/**
 * A media item of the image server's list.
 */
public class MediaItem2 {
    public final int id;
    public final String path;
    public final int type;
    public final int count;
    public final int order;
    public final String tag;
    /**
     * The edge values, kept as the given IntQuad reference.
     */
    public final IntQuad padding;
    public final int width;
    public final int height;
    public final String task;
    public final String url;
    public final DbMigration info;
    public final String extra;

    /**
     * The class is not final, so subclasses can extend it and pass these values through.
     */
    public MediaItem2(int id, String path, int type, int count, int order, String tag, IntQuad padding, int width,
            int height, String task, String url, DbMigration info, String extra) {
        this.id = id;
        this.path = path;
        this.type = type;
        this.count = count;
        this.order = order;
        this.tag = tag;
        this.padding = padding;
        this.width = width;
        this.height = height;
        this.task = task;
        this.url = url;
        this.info = info;
        this.extra = extra;
    }
}
