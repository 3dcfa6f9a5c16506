/*
 * Holds one video result that Gson deserializes, with an id, two URLs, a status code, a score and
 * a duration. Equality and hashing use only id, videoUrl, status and altUrl, so results that
 * differ only in score or duration compare equal.
 */
package app.ai.image.template;

import common.core.base.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class VideoInfo implements Serializable {

    @SerializedName("id")
    public String videoId;

    @SerializedName("videoUrl")
    public String videoUrl;

    @SerializedName("status")
    public int status;

    @SerializedName("")
    public String altUrl;

    /**
     * No serialized-name annotation, so Gson matches these fields by their own names.
     */
    public double score;
    public int duration;

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final double getScore() {
        return score;
    }

    public final int getDuration() {
        return duration;
    }

    // Prefers altUrl, falls back to videoUrl, and returns "" when neither is set.
    public final String getPlayableUrl() {
        String u = altUrl;
        // Example: altUrl "" with videoUrl "a.mp4" yields "a.mp4", and both null yields "".
        if (u == null || u.length() == 0) u = videoUrl;
        if (u == null || u.length() == 0) return "";
        return u;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VideoInfo)) return false;
        VideoInfo v = (VideoInfo) obj;
        // Intrinsics.areEqual treats two nulls as equal, so null fields compare without throwing.
        return Intrinsics.areEqual(videoId, v.videoId)
                && Intrinsics.areEqual(videoUrl, v.videoUrl)
                && status == v.status
                && Intrinsics.areEqual(altUrl, v.altUrl);
    }

    @Override
    public int hashCode() {
        // Calls hashCode directly on videoId and videoUrl, so both must be non-null here, while
        // only altUrl is null-guarded.
        int result = videoId.hashCode();
        result = result * 31 + videoUrl.hashCode();
        result = result * 31 + status;
        result = result * 31 + (altUrl == null ? 0 : altUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + videoId + StringDecoder.decode("") + videoUrl + StringDecoder.decode("") + status + StringDecoder.decode("") + altUrl + ")";
    }
}
