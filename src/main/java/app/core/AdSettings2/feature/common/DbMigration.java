/*
 * An immutable record of one device photo for the photo grid. The constructor stores the path,
 * bucket id and bucket name, and the three PhotoDisplayView.Photo getters hand them back
 * unchanged.
 */
package app.core.AdSettings2.feature.common;

import velvolor.PhotoDisplayView;

/**
 * A photo on the device: its file and its album.
 */
public final class DbMigration implements PhotoDisplayView.Photo {
    private final String path;
    private final long bucketId;
    private final String bucketName;

    public DbMigration(String path, long bucketId, String bucketName) {
        this.path = path;
        this.bucketId = bucketId;
        this.bucketName = bucketName;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public long getBucketId() {
        return bucketId;
    }

    @Override
    public String getBucketName() {
        return bucketName;
    }
}
