/*
 * Holds two counters that Gson reads from the JSON keys named in the annotations, with value
 * equality over both and a getter for each.
 */
package app.ai.image.core.template;

import com.google.gson.annotations.SerializedName;

import common.core.base.util.StringDecoder;

public final class CacheWriter {

    @SerializedName("remainSuccessCount")
    public int remainSuccessCount;

    @SerializedName("remainCount")
    public int remainCount;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheWriter)) {
            return false;
        }
        CacheWriter cacheWriter = (CacheWriter) obj;
        if (this.remainCount != cacheWriter.remainCount) {
            return false;
        }
        return this.remainSuccessCount == cacheWriter.remainSuccessCount;
    }

    @Override
    public int hashCode() {
        // The hash is remainCount times 31 plus remainSuccessCount; for example, counts 3 and 2
        // give 95. Some pairs collide, such as 0 and 31 against 1 and 0.
        return (this.remainCount * 31) + this.remainSuccessCount;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.remainCount + StringDecoder.decode("") + this.remainSuccessCount + ')';
    }

    public final int getRemainSuccessCount() {
        return this.remainSuccessCount;
    }

    public final int getRemainCount() {
        return this.remainCount;
    }
}
