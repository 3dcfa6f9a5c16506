/*
 * Room entity for table tb_res_video that adds a preview URL to the shared Resource columns and
 * makes the object Parcelable. writeToParcel writes the id, category, preview URL and resource
 * URL, then the descriptive fields. The Parcel constructor reads them back in the same order, and
 * CREATOR delegates to it.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.util.Objects;

@Entity(tableName = "tb_res_video")
public final class VideoResource extends Resource {
    @ColumnInfo(name = "prev_url")
    public String prevUrl;

    /**
     * prevUrl comes before resUrl here, matching the order of the two strings in the parcel.
     */
    public VideoResource(int resourceId, int categoryId, String prevUrl, String resUrl) {
        super(resourceId, categoryId, resUrl);
        this.prevUrl = prevUrl;
    }

    public String toString() {
        return super.toString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getResourceId());
        dest.writeInt(this.getCategoryId());
        // The preview URL must be written before the resource URL, because the Parcel constructor
        // passes the first string it reads as prevUrl.
        dest.writeString(this.prevUrl);
        dest.writeString(this.getResUrl());
        dest.writeString(this.getTitle());
        dest.writeString(this.getName());
        dest.writeLong(this.getSize());
        dest.writeInt(this.isTop() ? 1 : 0);
        dest.writeInt(this.getLockType());
        dest.writeDouble(this.getPrice());
        dest.writeInt(this.getAuthorId());
        dest.writeString(this.getAuthorNick());
        dest.writeString(this.getAuthorPortrait());
        dest.writeString(this.getDescription());
    }

    public VideoResource(Parcel src) {
        // Both URLs must be non-null in the parcel. If either is null, requireNonNull throws
        // NullPointerException before any other field is read.
        this(src.readInt(), src.readInt(), Objects.requireNonNull(src.readString()), Objects.requireNonNull(src.readString()));
        this.setTitle(src.readString());
        this.setName(src.readString());
        this.setSize(src.readLong());
        // Only a stored 1 reads back as true.
        this.setTop(1 == src.readInt());
        this.setLockType(src.readInt());
        this.setPrice(src.readDouble());
        this.setAuthorId(src.readInt());
        this.setAuthorNick(src.readString());
        this.setAuthorPortrait(src.readString());
        this.setDescription(src.readString());
    }


    public static final Parcelable.Creator<VideoResource> CREATOR = new Parcelable.Creator<VideoResource>() {
        public VideoResource createFromParcel(Parcel in) {
            return new VideoResource(in);
        }

        public VideoResource[] newArray(int size) {
            return new VideoResource[size];
        }
    };

}
