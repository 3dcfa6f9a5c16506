// Stand-in forward: utilcodex's ActivityUtils.getTopActivity under the name the code uses.
package app.utils.common.helper;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

public final class ActivityStack {
    private ActivityStack() {
    }

    public static Activity currentActivity() {
        return ActivityUtils.getTopActivity();
    }
}
