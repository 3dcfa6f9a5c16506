/*
 * Process-wide singleton, created when the class loads, that owns one UploadClient, so every
 * caller of getUploadClient shares the same instance.
 */
package photo.editor.core.puzzle.ui;

import photo.editor.core.puzzle.stats.UploadClient;

/**
 * The collage module's shared objects.
 */
public final class App {
    public static final App instance = new App();

    private final UploadClient uploadClient = new UploadClient();

    private App() {
    }

    public UploadClient getUploadClient() {
        return uploadClient;
    }
}
