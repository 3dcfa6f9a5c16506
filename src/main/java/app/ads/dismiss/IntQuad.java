/*
 * An immutable holder of four edge values that toJson writes out as a JSONObject keyed left, top,
 * right and bottom; the constructor checks no ordering between them.
 */
package app.ads.dismiss;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Four ints of a server item: left, top, right and bottom.
 */
public final class IntQuad {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IntQuad(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("left", left).put("top", top).put("right", right).put("bottom", bottom);
    }
}
