/*
 * Fills a request body that is passed in as a JSONObject: invoke adds the captured int and boolean
 * under the keys code and small and returns Unit, and any other argument type fails the cast.
 */
package app.ads.dismiss;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Body filler of {@link ImageCompressor#loadMediaItems}: the code and whether the upload is the small copy.
 */
public final class ImageListRequest extends Lambda implements Function1 {
    public final int code;
    public final boolean small;

    /**
     * Lambda arity 1 matches the single body argument that invoke takes.
     */
    public ImageListRequest(int code, boolean small) {
        super(1);
        this.code = code;
        this.small = small;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            ((JSONObject) obj).put("code", code).put("small", small);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
