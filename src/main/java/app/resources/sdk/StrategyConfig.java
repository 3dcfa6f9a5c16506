/*
 * Provides one shared StrategyConfig, created by reflection from the class named by
 * IMPL_CLASS_QUALIFIED_NAME, which must extend this class and have an accessible no-argument
 * constructor; subclasses supply the strategy URL.
 */
package app.resources.sdk;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import common.core.base.util.StringDecoder;

public abstract class StrategyConfig {
    public static final String IMPL_CLASS_QUALIFIED_NAME = StringDecoder.decode("");

    public static final String PARENT_CLASS_QUALIFIED_NAME = StringDecoder.decode("");

    @NonNull public static final Object mLock = new Object();
    @Nullable public static volatile StrategyConfig sDefaultConfiguration;

    // Lazily instantiates the implementation class by its qualified name.
    @NonNull
    public static StrategyConfig getInstance() {
        // Double-checked locking: the volatile field lets later reads skip the lock, and the
        // second check under mLock stops two threads from creating separate instances.
        if (sDefaultConfiguration == null) {
            synchronized (mLock) {
                if (sDefaultConfiguration == null)
                    try {
                        Object object = Class.forName(IMPL_CLASS_QUALIFIED_NAME).newInstance();
                        // A loaded class that is not a StrategyConfig fails here with
                        // IllegalArgumentException, before the field is assigned.
                        Preconditions.checkArgument(object instanceof StrategyConfig, StringDecoder.decode(""));
                        sDefaultConfiguration = (StrategyConfig) object;
                    } catch (ClassNotFoundException e) {
                        // Reflection failures are rethrown unchecked and leave the field null, so
                        // a later call tries again.
                        throw new RuntimeException(e);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    } catch (InstantiationException e) {
                        throw new RuntimeException(e);
                    }
            }
        }
        return sDefaultConfiguration;
    }

    @CheckResult
    @NonNull
    public abstract String getStrategyUrl();
}
