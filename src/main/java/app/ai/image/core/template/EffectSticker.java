/*
 * Identifies a sticker by its id string alone, which Gson reads from the "id" key. Equality,
 * hashing and toString all use only that id, so two stickers with the same id act the same as map
 * keys or set members.
 */
package app.ai.image.core.template;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import common.core.base.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class EffectSticker implements Serializable {

    @SerializedName("id")
    public String id;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EffectSticker)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, ((EffectSticker) obj).id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.id + ')';
    }

    public final String getId() {
        return this.id;
    }
}
