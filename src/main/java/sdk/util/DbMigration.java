package sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Whether the app runs as a debug build.
 */
public final class DbMigration {
    public static final DbMigration INSTANCE = new DbMigration();

    private DbMigration() {
    }

    public final boolean isEnabled(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
