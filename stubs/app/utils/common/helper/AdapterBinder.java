// Stand-in forward: utilcodex's ScreenUtils.getScreenWidth under the name the code uses.
package app.utils.common.helper;

import com.blankj.utilcode.util.ScreenUtils;

public final class AdapterBinder {
    private AdapterBinder() {
    }

    public static int index() {
        return ScreenUtils.getScreenWidth();
    }
}
