package photo.editor.app.config;

import android.content.Context;

import lib.core.app.AppContextHolder;

/**
 * Whether leaving the editor asks for confirmation: the setting "exit_dialog" of the prefs file "exit_config",
 * on unless set off.
 */
public final class ExitConfig {
    public static final ExitConfig INSTANCE = new ExitConfig();
    public static final String FILE = "exit_config";
    public static final String KEY = "exit_dialog";

    private ExitConfig() {
    }

    public boolean isExitDialogEnabled() {
        return AppContextHolder.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(KEY, true);
    }
}
