/*
 * Keeps the collage feature's one UploadClient in a single instance, created when the class loads
 * and reached through INSTANCE.
 */
package app.core.AdSettings2.feature.common;

import app.core.AdSettings2.feature.client.UploadClient;

/**
 * The collage feature's shared objects.
 */
public final class App {
    public static final App INSTANCE = new App();

    private final UploadClient uploadClient = new UploadClient();

    private App() {
    }

    public UploadClient getUploadClient() {
        return uploadClient;
    }
}
