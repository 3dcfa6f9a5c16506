/*
 * Room entity for table tb_res_picture that adds pixel width and height to the shared Resource
 * columns and makes the object Parcelable. writeToParcel writes the base fields and then width and
 * height in a fixed order. The Parcel constructor reads them back in that exact order, and CREATOR
 * calls that constructor.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.util.Objects;

@Entity(tableName = "tb_res_picture")
public final class PictureResource extends Resource {
    @ColumnInfo(name = "width")
    public int width;
    @ColumnInfo(name = "height")
    public int height;

    public PictureResource(int resourceId, int categoryId, String resUrl) {
        super(resourceId, categoryId, resUrl);
    }

    public String toString() {
        return super.toString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the reads in the Parcel constructor one for one; isTop is
     * written as 1 or 0.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getResourceId());
        dest.writeInt(this.getCategoryId());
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
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    /**
     * The first three reads go straight into the chained constructor in id, category, URL order. A
     * null resUrl in the parcel makes requireNonNull throw NullPointerException.
     */
    public PictureResource(Parcel src) {
        this(src.readInt(), src.readInt(), Objects.requireNonNull(src.readString()));
        this.setTitle(src.readString());
        this.setName(src.readString());
        this.setSize(src.readLong());
        // Only a stored 1 maps to true; any other int reads as false.
        this.setTop(1 == src.readInt());
        this.setLockType(src.readInt());
        this.setPrice(src.readDouble());
        this.setAuthorId(src.readInt());
        this.setAuthorNick(src.readString());
        this.setAuthorPortrait(src.readString());
        this.setDescription(src.readString());
        this.width = src.readInt();
        this.height = src.readInt();
    }

    public static final Parcelable.Creator<PictureResource> CREATOR = new Parcelable.Creator<PictureResource>() {
        public  PictureResource createFromParcel(Parcel in) {
            return new PictureResource(in);
        }

        public PictureResource[] newArray(int size) {
            return new PictureResource[size];
        }
    };

}
