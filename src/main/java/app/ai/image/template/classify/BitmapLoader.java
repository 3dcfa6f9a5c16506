/*
 * Holds one classify entry (id, name, description, banner, icon) that Gson fills from JSON and
 * that can be passed as a Serializable. Equality and hashing use all five fields.
 */
package app.ai.image.template.classify;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import common.core.base.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapLoader implements Serializable {

    @SerializedName("classifyId")
    public int classifyId;

    /**
     * The JSON key "classifyName" fills this field, so the key and the field name differ.
     */
    @SerializedName("classifyName")
    public String name;

    @SerializedName("describe")
    public String describe;

    @SerializedName("banner")
    public String banner;

    @SerializedName("icon")
    public String icon;

    public final String getName() {
        return name;
    }

    public final int getClassifyId() {
        return classifyId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // instanceof is false for null, so equals(null) returns false.
        if (!(object instanceof BitmapLoader)) return false;
        BitmapLoader other = (BitmapLoader) object;
        if (classifyId != other.classifyId) return false;
        // Intrinsics.areEqual treats two null strings as equal.
        if (!Intrinsics.areEqual(name, other.name)) return false;
        if (!Intrinsics.areEqual(describe, other.describe)) return false;
        if (!Intrinsics.areEqual(banner, other.banner)) return false;
        if (!Intrinsics.areEqual(icon, other.icon)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from classifyId and folds in each string with multiplier 31; for classifyId 2 the
        // next step gives 62 plus the name's hash.
        int result = classifyId;
        result = 31 * result + name.hashCode();
        result = 31 * result + describe.hashCode();
        result = 31 * result + banner.hashCode();
        result = 31 * result + icon.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Each field follows a label from StringDecoder.decode, and the text ends with ")".
        return StringDecoder.decode("") +
                classifyId +
                StringDecoder.decode("") + name +
                StringDecoder.decode("") + describe +
                StringDecoder.decode("") + banner +
                StringDecoder.decode("") + icon +
                ")";
    }
}
