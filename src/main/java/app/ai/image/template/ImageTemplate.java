/*
 * Holds one image template record whose fields Gson fills by the key names in the SerializedName
 * annotations; the fields are public and mutable, and sort is the only one with a setter.
 * getDescription builds display text from a fallback chain of three string fields and never reads
 * the description field itself. equals, hashCode and toString all walk the same fixed subset of
 * fields in the same order, so only those fields decide identity.
 */
package app.ai.image.template;

import kotlin.jvm.internal.Intrinsics;
import common.core.base.util.StringDecoder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, int or double, so default Java serialization covers the whole record
 * without custom hooks.
 */
public final class ImageTemplate implements Serializable {


    @SerializedName("coverUrl")
    public java.lang.String coverUrl;

    /**
     * This and the other int flags (isHot, isPayed, isWatermark) are compared as raw ints in
     * equals, so 1 and 2 count as different values rather than both as set.
     */
    @SerializedName("isNew")
    public int isNew;

    @SerializedName("description")
    public java.lang.String description;

    @SerializedName("staticUrl")
    public java.lang.String staticUrl;

    /**
     * imagePlayMode, videoSize, videoMd5, engine, imageEngineExtra, imageKeyWord, imageRatio and
     * imageGenerateCount appear in none of equals, hashCode or toString, so two templates
     * differing only in these compare equal.
     */
    @SerializedName("imagePlayMode")
    public int imagePlayMode;

    @SerializedName("videoSize")
    public java.lang.String videoSize;

    @SerializedName("isHot")
    public int isHot;

    @SerializedName("sort")
    public int sort;

    @SerializedName("videoMd5")
    public java.lang.String videoMd5;

    @SerializedName("templateId")
    public int templateId;

    @SerializedName("engine")
    public java.lang.String engine;

    @SerializedName("videoUrl")
    public java.lang.String videoUrl;

    @SerializedName("imageEngineExtra")
    public java.lang.String imageEngineExtra;

    /**
     * Compared through boxed Doubles in equals, so NaN equals NaN while 0.0 and -0.0 differ;
     * Double.hashCode follows the same rules, which keeps equals and hashCode consistent for this
     * field.
     */
    @SerializedName("ratio")
    public double ratio;

    @SerializedName("duration")
    public int duration;

    @SerializedName("dynamicUrl")
    public java.lang.String dynamicUrl;

    @SerializedName("name")
    public java.lang.String name;

    @SerializedName("width")
    public int width;

    @SerializedName("imageKeyWord")
    public java.lang.String imageKeyWord;

    @SerializedName("isWatermark")
    public int isWatermark;

    @SerializedName("imageRatio")
    public int imageRatio;

    @SerializedName("tagIds")
    public java.lang.String tagIds;

    /**
     * Read first by getDescription, ahead of videoUrl and coverUrl, and also compared in equals.
     */
    @SerializedName("")
    public java.lang.String altDescription;

    @SerializedName("height")
    public int height;

    @SerializedName("imageGenerateCount")
    public int imageGenerateCount;

    @SerializedName("recommendId")
    public java.lang.String recommendId;

    @SerializedName("author")
    public java.lang.String author;

    @SerializedName("thirdpartyActivityId")
    public java.lang.String thirdpartyActivityId;

    @SerializedName("isPayed")
    public int isPayed;

    @SerializedName("thirdpartyTemplateId")
    public java.lang.String thirdpartyTemplateId;

    @SerializedName("goodsId")
    public java.lang.String goodsId;

    // Uses altDescription, else videoUrl, else coverUrl; "" when all of them are empty.
    public final String getDescription() {
        // Each stage treats null and a zero-length string alike as empty, so an empty value falls
        // through to the next candidate instead of being returned.
        final String alt = altDescription;
        boolean altEmpty;
        if (alt != null && alt.length() != 0) {
            altEmpty = false;
        } else {
            altEmpty = true;
        }
        // If altDescription has text, firstChoice is altDescription and the later checks keep it
        // unchanged.
        final String firstChoice = altEmpty ? videoUrl : alt;
        boolean firstEmpty;
        if (firstChoice != null && firstChoice.length() != 0) {
            firstEmpty = false;
        } else {
            firstEmpty = true;
        }
        // Example: altDescription null and videoUrl "" make firstChoice "", which counts as empty,
        // so secondChoice becomes coverUrl, say "c.jpg".
        final String secondChoice = firstEmpty ? coverUrl : firstChoice;
        boolean secondEmpty;
        if (secondChoice != null && secondChoice.length() != 0) {
            secondEmpty = false;
        } else {
            secondEmpty = true;
        }
        String string;
        // Only here can a null survive the chain, when coverUrl is null too; it is replaced by ""
        // so callers never get null from this method.
        if (secondEmpty) {
            string = "";
        } else {
            string = secondChoice;
        }
        return string;
    }

    public final int getTemplateId() {
        return this.templateId;
    }

    public final int getSort() {
        return this.sort;
    }

    public final double getRatio() {
        return this.ratio;
    }

    public final int getDuration() {
        return this.duration;
    }

    /**
     * sort takes part in equals and hashCode, so changing it on an instance already held in a
     * hash-based set or map changes its hash and the collection can no longer find it by lookup.
     */
    public final void setSort(final int n) {
        this.sort = n;
    }

    public final String getName() {
        return this.name;
    }

    public final String getStaticUrl() {
        return this.staticUrl;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    /**
     * Equal only when every field in the chain matches; the String fields go through
     * Intrinsics.areEqual, which treats two nulls as equal, and the int fields through ==.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // A null argument or any other type fails this instanceof test and falls to the final
        // return false.
        if (other instanceof ImageTemplate) {
            final ImageTemplate tag = (ImageTemplate) other;
            if (Intrinsics.areEqual(this.name, tag.name)) {
                if (Intrinsics.areEqual(this.description, tag.description)) {
                    if (this.templateId == tag.templateId) {
                        if (Intrinsics.areEqual(this.recommendId, tag.recommendId)) {
                            if (Intrinsics.areEqual(this.staticUrl, tag.staticUrl)) {
                                if (this.width == tag.width) {
                                    if (this.height == tag.height) {
                                        // ratio is boxed before the comparison, so equality
                                        // follows Double.equals rather than ==.
                                        if (Intrinsics.areEqual((Object) this.ratio, (Object) tag.ratio)) {
                                            if (Intrinsics.areEqual(this.coverUrl, tag.coverUrl)) {
                                                if (Intrinsics.areEqual(this.dynamicUrl, tag.dynamicUrl)) {
                                                    if (Intrinsics.areEqual(this.videoUrl, tag.videoUrl)) {
                                                        if (Intrinsics.areEqual(this.altDescription, tag.altDescription)) {
                                                            if (this.duration == tag.duration) {
                                                                if (this.sort == tag.sort) {
                                                                    if (this.isPayed == tag.isPayed) {
                                                                        if (this.isHot == tag.isHot) {
                                                                            if (this.isNew == tag.isNew) {
                                                                                if (this.isWatermark == tag.isWatermark) {
                                                                                    if (Intrinsics.areEqual(this.goodsId, tag.goodsId)) {
                                                                                        if (Intrinsics.areEqual(this.tagIds, tag.tagIds)) {
                                                                                            if (Intrinsics.areEqual(this.author, tag.author)) {
                                                                                                if (Intrinsics.areEqual(this.thirdpartyActivityId, tag.thirdpartyActivityId)) {
                                                                                                    if (Intrinsics.areEqual(this.thirdpartyTemplateId, tag.thirdpartyTemplateId)) {
                                                                                                        return true;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Folds the same fields as equals, in the same order, with the usual multiply-by-31 step; int
     * overflow simply wraps, and matching fields always give matching hashes.
     */
    @Override
    public int hashCode() {
        // Each String field is hashed with a direct hashCode() call, unlike equals, which goes
        // through the null-tolerant Intrinsics.areEqual.
        return (((((((((((((((((((((this.name.hashCode() * 31 + this.description.hashCode()) * 31 + this.templateId) * 31 + this.recommendId.hashCode()) * 31 + this.staticUrl.hashCode()) * 31 + this.width) * 31 + this.height) * 31 + Double.hashCode(this.ratio)) * 31 + this.coverUrl.hashCode()) * 31 + this.dynamicUrl.hashCode()) * 31 + this.videoUrl.hashCode()) * 31 + this.altDescription.hashCode()) * 31 + this.duration) * 31 + this.sort) * 31 + this.isPayed) * 31 + this.isHot) * 31 + this.isNew) * 31 + this.isWatermark) * 31 + this.goodsId.hashCode()) * 31 + this.tagIds.hashCode()) * 31 + this.author.hashCode()) * 31 + this.thirdpartyActivityId.hashCode()) * 31 + this.thirdpartyTemplateId.hashCode();
    }

    @Override
    public String toString() {
        // Every field value is preceded by a label string from StringDecoder.decode and the result
        // ends with ")"; the fields appear in the same order as in equals and hashCode.
        return StringDecoder.decode("") + this.name + StringDecoder.decode("") + this.description + StringDecoder.decode("") + this.templateId + StringDecoder.decode("") + this.recommendId + StringDecoder.decode("") + this.staticUrl + StringDecoder.decode("") + this.width + StringDecoder.decode("") + this.height + StringDecoder.decode("") + this.ratio + StringDecoder.decode("") + this.coverUrl + StringDecoder.decode("") + this.dynamicUrl + StringDecoder.decode("") + this.videoUrl + StringDecoder.decode("") + this.altDescription + StringDecoder.decode("") + this.duration + StringDecoder.decode("") + this.sort + StringDecoder.decode("") + this.isPayed + StringDecoder.decode("") + this.isHot + StringDecoder.decode("") + this.isNew + StringDecoder.decode("") + this.isWatermark + StringDecoder.decode("") + this.goodsId + StringDecoder.decode("") + this.tagIds + StringDecoder.decode("") + this.author + StringDecoder.decode("") + this.thirdpartyActivityId + StringDecoder.decode("") + this.thirdpartyTemplateId + ")";
    }
}
