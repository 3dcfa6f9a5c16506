package photo.editor.app.common.home;

import android.app.Activity;
import android.content.Intent;

import velvolor.TabsFragment;

/**
 * Goes back to the main screen.
 */
public final class HomeNavigator {
    private HomeNavigator() {
    }

    public static final class Launcher {
        private Launcher() {
        }

        /** Opens the main screen over the pages above it; {@code newTask} starts it in a new task. */
        public static void goHome(Activity activity, boolean newTask) {
            Intent intent = new Intent(activity, TabsFragment.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivity(intent);
        }
    }
}
