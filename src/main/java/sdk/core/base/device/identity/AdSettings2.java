/*
 * Returns the stored id from the handler that ExecutableFileFilter supplies for the context, or a
 * decoded constant when there is no handler or BitmapLoader.check flags that stored id.
 */
package sdk.core.base.device.identity;

import android.content.Context;

import sdk.common.support.text.StringDecoder;
import sdk.core.base.device.util.BitmapLoader;

public class AdSettings2 {
    /**
     * @param context 应用上下文
     * @return 获取唯一的设备 ID
     * @deprecated
     */
    @Deprecated
    public static String getId(Context context) {
        // Delegates unchanged, so both entry points always give the same result.
        return getDeviceId(context);
    }

    public static String getDeviceId(Context context) {
        StoredIdHandler magicHandler = ExecutableFileFilter.getHandler(context);
        return (magicHandler != null && !BitmapLoader.check(magicHandler.getStoredId())) ? magicHandler.getStoredId() : StringDecoder.decode("");
    }
}
