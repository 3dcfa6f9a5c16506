package app.main.common.core.feature.tips.guide;

import android.content.Context;
import android.view.View;

import app.guide.view.CacheWriter;
import app.guide.view.ItemCallback;
import app.guide.view.TipView;
import app.ui.preset.option.prefs.PrefsHelper;
import common.core.base.util.StringDecoder;

/**
 * The coach marks of a list page, over the editor's tip helper: each flag's tip shows once, and the flags
 * of the tips shown are kept.
 */
public final class ActionHandler {
    private ActionHandler() {
    }

    public static TipView show(Context context, View target, ItemCallback callback, CacheWriter writer, int flag, int flags) {
        return app.editor.background.common.sticker.panel.tip.ActionHandler.show(context, target, callback, writer, flag, flags);
    }

    public static void dismiss() {
        app.editor.background.common.sticker.panel.tip.ActionHandler.hide();
    }

    public static boolean isShowing() {
        return app.editor.background.common.sticker.panel.tip.ActionHandler.isShowing();
    }

    /** The flags of the tips shown so far. */
    public static int getState() {
        return app.editor.background.common.sticker.panel.tip.ActionHandler.getFlags();
    }

    /** Whether the tip of {@code flag} has not shown yet. */
    public static boolean shouldShow(int flag) {
        return app.editor.background.common.sticker.panel.tip.ActionHandler.isFlagMissing(flag);
    }

    /** Lets the tip of {@code flag} show again. */
    public static void reset(int flag) {
        PrefsHelper.putInt(StringDecoder.decode(""), getState() & ~flag);
    }
}
