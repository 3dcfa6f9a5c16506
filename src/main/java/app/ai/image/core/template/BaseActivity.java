/*
 * Holds one template category that Gson reads from the JSON keys named in the annotations: an id,
 * a name, description, banner and icon strings, and the templates in that category. Equality and
 * hashing cover all six fields, so two categories from separate responses are equal only when
 * every field matches. The ActionHandler interface sees the category name.
 */
package app.ai.image.core.template;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import common.core.base.util.StringDecoder;
import app.ai.image.core.common.ActionHandler;
import app.ai.image.template.ImageTemplate;
import kotlin.jvm.internal.Intrinsics;

public final class BaseActivity implements ActionHandler, Serializable {
    @SerializedName("icon")
    public String icon;

    @SerializedName("describe")
    public String describe;

    @SerializedName("classifyId")
    public int classifyId;

    @SerializedName("banner")
    public String banner;

    /**
     * Templates of this category; equals compares the lists element by element through the list's
     * own equality.
     */
    @SerializedName("videoTemplateVos")
    public ArrayList<ImageTemplate> videoTemplateVos;

    @SerializedName("classifyName")
    public String classifyName;

    @Override
    public String getName() {
        return this.classifyName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BaseActivity)) return false;
        BaseActivity baseActivity = (BaseActivity) obj;
        if (this.classifyId != baseActivity.classifyId) return false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so a null
        // field does not throw here.
        if (!Intrinsics.areEqual(this.classifyName, baseActivity.classifyName)) return false;
        if (!Intrinsics.areEqual(this.describe, baseActivity.describe)) return false;
        if (!Intrinsics.areEqual(this.banner, baseActivity.banner)) return false;
        if (!Intrinsics.areEqual(this.icon, baseActivity.icon)) return false;
        if (!Intrinsics.areEqual(this.videoTemplateVos, baseActivity.videoTemplateVos)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same six fields as equals, multiplying by 31 before each addition, so equal
        // objects give equal hashes.
        return (31 * (31 * (31 * (31 * (31 * this.classifyId) + this.classifyName.hashCode()) + this.describe.hashCode()) + this.banner.hashCode()) + this.icon.hashCode()) + this.videoTemplateVos.hashCode();
    }

    @Override
    public String toString() {
        // Joins a decoded label before each field value and closes with a parenthesis.
        return StringDecoder.decode("") + this.classifyId + StringDecoder.decode("") + this.classifyName + StringDecoder.decode("") + this.describe + StringDecoder.decode("") + this.banner + StringDecoder.decode("") + this.icon + StringDecoder.decode("") + this.videoTemplateVos + ')';
    }

    public final ArrayList<ImageTemplate> getVideoTemplateVos() {
        return this.videoTemplateVos;
    }

    public final int getClassifyId() {
        return this.classifyId;
    }

    public final String getClassifyName() {
        return this.classifyName;
    }
}
