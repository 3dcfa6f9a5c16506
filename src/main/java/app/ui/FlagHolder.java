/*
 * Holds a shared in-memory flag and persists a boolean through CacheWriter under a key and a name
 * decoded at class load. trySetFlag commits true and returns the commit's result, while clearFlag
 * stores false. Both synchronize on the single instance, and neither changes the in-memory flag.
 */
package app.ui;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

import lib.common.core.text.StringDecoder;
import lib.support.core.store.CacheWriter;

import kotlin.Unit;

public final class FlagHolder {
   @NonNull
    public static final String prefName;
   @NonNull
    public static final String prefKey;
   @NonNull
    public static final AtomicBoolean flag;
   @NonNull
    public static final FlagHolder INSTANCE = new FlagHolder();

   @NonNull
    public final AtomicBoolean getFlag() {
        return flag;
    }

    public final boolean trySetFlag() {
        synchronized (this) {
            // The lock keeps a concurrent clearFlag from interleaving with this write.
            boolean committed = CacheWriter.get(prefKey).commit(prefName, true);
            return committed;
        }
    }

    public final  void clearFlag() {
        synchronized (this) {
            CacheWriter.get(prefKey).put(prefName, false);
            Unit done = Unit.INSTANCE;
        }
    }

    static {
        // Runs after INSTANCE is created, which is harmless because the constructor reads neither
        // name.
        prefKey = StringDecoder.decode("");
        prefName = StringDecoder.decode("");
        flag = new AtomicBoolean(false);
    }

}
