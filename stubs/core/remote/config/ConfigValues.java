// Stand-in for the remote-config server's values: no server is reachable, so every key answers its default.
package core.remote.config;

public final class ConfigValues {
    private ConfigValues() {
    }

    public static String getString(String key, String defaultValue) {
        return defaultValue;
    }

    public static long getLong(String key, long defaultValue) {
        return defaultValue;
    }

    public static int getInt(String key, int defaultValue) {
        return defaultValue;
    }
}
