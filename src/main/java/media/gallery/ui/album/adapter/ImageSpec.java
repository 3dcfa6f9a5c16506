/*
 * Holds an immutable type code, an optional bitmap and a label, compared by value. equals and
 * hashCode both use all three fields, so equal specs hash alike. The five-argument constructor
 * fills in defaults according to a mask.
 */
package media.gallery.ui.album.adapter;

import android.graphics.Bitmap;

import common.core.base.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageSpec {
    public final int type;
    public final String label;
    /**
     * May be null. label, by contrast, must not be null, because hashCode calls label.hashCode().
     */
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
    public ImageSpec(int type, Bitmap bitmap, String label, int mask, DefaultConstructorMarker constructorMarker) {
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
        // Bitmaps are compared with equals, and two null bitmaps count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bitmap, imageSpec.bitmap)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.label, imageSpec.label);
    }

    @Override
    public int hashCode() {
        int hash = this.type * 31;
        Bitmap bitmap = this.bitmap;
        // Example: type 2, a null bitmap and label "a" (hash 97) give (62 + 0) * 31 + 97 = 2019.
        return ((hash + (bitmap == null ? 0 : bitmap.hashCode())) * 31) + this.label.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.type + StringDecoder.decode("") + this.bitmap + StringDecoder.decode("") + this.label + ')';
    }
}
