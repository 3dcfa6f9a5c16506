/*
 * Converts density-independent pixels to whole pixels using the system display metrics, truncating
 * any fraction.
 */
package app.common.util;

import android.content.res.Resources;
import android.util.TypedValue;

public class AdSettings2 {
    public static int dpToPx(int dps){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dps, Resources.getSystem().getDisplayMetrics());
    }
}
