package lib.config.build;

/**
 * Flags of this build: a release build.
 */
public final class BuildFlags {
    public static final boolean DEBUG = false;

    private BuildFlags() {
    }
}
