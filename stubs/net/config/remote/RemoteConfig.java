// Stand-in for the remote-config server: no server is reachable, so every key answers its default.
package net.config.remote;

public final class RemoteConfig {
    public static final RemoteConfig INSTANCE = new RemoteConfig();

    private RemoteConfig() {
    }

    public long getLong(String key, long defaultValue) {
        return defaultValue;
    }
}
