package app.common.lib.vip.mvp;

import android.content.Context;

/**
 * The screen an order presenter works for.
 */
public interface FlowHost {
    Context getContext();
}
