package app.core.base.impl;

/**
 * Loads the camera's native library. The camera code of this app runs on the platform's camera API
 * alone and ships no native library, so there is nothing to load.
 */
public final class Initializer {
    private Initializer() {
    }

    public static void init(String library) {
    }
}
