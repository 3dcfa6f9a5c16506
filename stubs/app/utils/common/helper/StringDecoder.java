// Stand-in forward: utilcodex's SizeUtils.dp2px under the name the code uses (a dp converter, no decoder).
package app.utils.common.helper;

import com.blankj.utilcode.util.SizeUtils;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static int dp(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
