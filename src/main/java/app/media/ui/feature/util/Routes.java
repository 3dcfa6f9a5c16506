package app.media.ui.feature.util;

import app.ai.image.template.ImageTemplate;
import app.media.ui.feature.template.ActionHandler;
import core.main.common.common.DeviceUtils;

/**
 * Which templates the user may use: the free ones, and the paid ones once unlocked.
 */
public final class Routes {
    private Routes() {
    }

    public static boolean canUse(String key) {
        ImageTemplate template = ActionHandler.Companion.getInstance().find(key);
        return template != null && (template.isPayed == 0 || DeviceUtils.isUnlocked());
    }
}
