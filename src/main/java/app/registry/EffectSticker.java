package app.registry;

import android.content.Context;

/** What the home page needs of the host provider: the handler of its feature icons. */
public interface EffectSticker {
    ClearTouchHandler getHandler(Context context);
}
