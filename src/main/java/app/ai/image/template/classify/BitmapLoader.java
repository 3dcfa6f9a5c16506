package app.ai.image.template.classify;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.ai.image.template.TextDecoder;
import ui.widget.adapter.AdapterBinder;

public final class BitmapLoader implements Serializable {

    @SerializedName("classifyId")
    public int classifyId;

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
        if (!(object instanceof BitmapLoader)) return false;
        BitmapLoader other = (BitmapLoader) object;
        if (classifyId != other.classifyId) return false;
        if (!AdapterBinder.equal(name, other.name)) return false;
        if (!AdapterBinder.equal(describe, other.describe)) return false;
        if (!AdapterBinder.equal(banner, other.banner)) return false;
        if (!AdapterBinder.equal(icon, other.icon)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = classifyId;
        result = 31 * result + name.hashCode();
        result = 31 * result + describe.hashCode();
        result = 31 * result + banner.hashCode();
        result = 31 * result + icon.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return TextDecoder.decode("") +
                classifyId +
                TextDecoder.decode("") + name +
                TextDecoder.decode("") + describe +
                TextDecoder.decode("") + banner +
                TextDecoder.decode("") + icon +
                ")";
    }
}
