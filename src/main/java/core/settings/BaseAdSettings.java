package core.settings;

/**
 * Ad settings read from a config source under three keys.
 */
public abstract class BaseAdSettings {
    public abstract String getString(String key, String defaultValue);

    public abstract String getKeyOne();

    public abstract String getKeyTwo();

    public abstract String getKeyThree();

    public abstract long getLong(String key, long defaultValue);

    public abstract int getInt(String key, int defaultValue);
}
