/*
 * An immutable album record that can be passed in a Parcel. writeToParcel and CREATOR must use the
 * same field order: id as long, name and image url as strings, then count as int.
 */
package media.gallery.ui.album.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo album (bucket): its id, name, cover image and number of photos.
 */
public class AdLoaderParams implements Parcelable {
    public static final Creator<AdLoaderParams> CREATOR = new Creator<AdLoaderParams>() {
        @Override
        public AdLoaderParams createFromParcel(Parcel in) {
            // The reads follow writeToParcel's order. Reordering either side alone would hand
            // values to the wrong fields, or fail to read them at all.
            return new AdLoaderParams(in.readLong(), in.readString(), in.readString(), in.readInt());
        }

        @Override
        public AdLoaderParams[] newArray(int size) {
            return new AdLoaderParams[size];
        }
    };

    private final long id;
    private final String name;
    private final String imageUrl;
    private final int count;

    public AdLoaderParams(long id, String name, String imageUrl, int count) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.count = count;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        // 0, because the record holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeInt(count);
    }
}
