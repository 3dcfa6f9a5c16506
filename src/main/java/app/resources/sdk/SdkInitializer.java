/*
 * Declares SDK setup taking a context and an optional completion callback.
 */
package app.resources.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SdkInitializer {

    /**
     * The callback may be null, so implementations must check it before reporting.
     */
    void initialize(@NonNull Context context, @Nullable InitCallback callback);

    interface InitCallback {
        void onSuccess();
        void onFailure();
    }
}
