package app.album.res.model;

import android.os.Parcel;

import media.gallery.ui.album.model.AdLoaderParams;

/**
 * A photo album of the album picker; the bucket model of the album list.
 */
public class Album extends AdLoaderParams {
    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in.readLong(), in.readString(), in.readString(), in.readInt());
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    public Album(long id, String name, String imageUrl, int count) {
        super(id, name, imageUrl, count);
    }
}
