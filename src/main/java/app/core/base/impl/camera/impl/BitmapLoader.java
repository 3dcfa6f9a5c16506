/*
 * Picks a camera implementation for an index: on SDK 21 and later it tries Camera2Impl and falls
 * back to LegacyCameraDevice when that constructor throws AdSettings2; earlier SDKs get
 * LegacyCameraDevice directly.
 */
package app.core.base.impl.camera.impl;

import android.os.Build;

public class BitmapLoader {
    /**
     * 如果是 Android 5.0 以上, 使用 API 21 ，否则使用旧的方式
     */
    public static EffectSticker create(int index) {
        if(Build.VERSION.SDK_INT >= 21) { // 获取当前 SDK 的版本
            try {
                return new Camera2Impl(index);
            } catch (EffectSticker.AdSettings2 e) {
                return new LegacyCameraDevice(index);
            }
        }
        return new LegacyCameraDevice(index);
    }

}
