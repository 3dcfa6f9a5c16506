package media.gallery.ui.album.adapter;

import android.graphics.Bitmap;

import media.common.ui.util.StringDecoder;

import u93a5u7af9u674du9205u559fu79f0u8e1fu507bu9f89.u8120u7c29u726c.u852au7168.u5af8u9d63u60ccu9b68u640bu7281u94f7_2;

public final class ImageSpec {
    public final int type;
    public final String label;
    public final Bitmap bitmap;

    public ImageSpec(int type, Bitmap bitmap, String label) {
        this.type = type;
        this.bitmap = bitmap;
        this.label = label;
    }

    public final int getType() {
        return this.type;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final String getLabel() {
        return this.label;
    }

    // Default-argument constructor: mask bit 2 drops the bitmap, bit 4 replaces the label with "".
    public ImageSpec(int type, Bitmap bitmap, String label, int mask, u5af8u9d63u60ccu9b68u640bu7281u94f7_2 constructorMarker) {
        this(type, (mask & 2) != 0 ? null : bitmap, (mask & 4) != 0 ? "" : label);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageSpec)) {
            return false;
        }
        ImageSpec imageSpec = (ImageSpec) other;
        if (this.type != imageSpec.type) {
            return false;
        }
        if (!u93a5u7af9u674du9205u559fu79f0u8e1fu507bu9f89.u8120u7c29u726c.u852au7168.u805au5dc3u5488u6877u67e2u74bcu524au643eu7cd9u80deu8776_2.牣喆雡虅靎軀(this.bitmap, imageSpec.bitmap)) {
            return false;
        }
        return u93a5u7af9u674du9205u559fu79f0u8e1fu507bu9f89.u8120u7c29u726c.u852au7168.u805au5dc3u5488u6877u67e2u74bcu524au643eu7cd9u80deu8776_2.牣喆雡虅靎軀(this.label, imageSpec.label);
    }

    @Override
    public int hashCode() {
        int hash = this.type * 31;
        Bitmap bitmap = this.bitmap;
        return ((hash + (bitmap == null ? 0 : bitmap.hashCode())) * 31) + this.label.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.type + StringDecoder.decode("") + this.bitmap + StringDecoder.decode("") + this.label + ')';
    }
}
