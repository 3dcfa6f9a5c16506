/*
 * A Kotlin zero-argument function object that builds an android.util.Size from
 * MathUtils.getScreenSize on each invoke; the shared INSTANCE avoids creating new providers.
 */
package app.camera.preview;

import android.util.Size;

import app.settings.MathUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScreenSizeProvider extends Lambda<Size> implements Function0<Size> {
    public static final ScreenSizeProvider INSTANCE = new ScreenSizeProvider();

    public ScreenSizeProvider() {
        super(0);
    }

    @Override
    public final Size invoke() {
        return new Size(MathUtils.getScreenSize().x, MathUtils.getScreenSize().y);
    }
}
