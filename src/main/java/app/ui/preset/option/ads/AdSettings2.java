/*
 * Implements BaseAdSettings by passing every string, long and int lookup, with the caller's
 * default, straight to ConfigValues, while each of the three key getters returns
 * StringDecoder.decode of a fixed literal.
 */
package app.ui.preset.option.ads;

import common.core.base.util.StringDecoder;

import core.remote.config.ConfigValues;

public class AdSettings2 extends core.settings.BaseAdSettings {

    @Override
    public String getString(String key, String defaultValue) {
        return ConfigValues.getString(key, defaultValue);
    }

    @Override
    public String getKeyOne() {
        // Each key getter decodes its literal again on every call, with no cached result.
        return StringDecoder.decode("");
    }

    @Override
    public String getKeyTwo() {
        return StringDecoder.decode("");
    }

    @Override
    public String getKeyThree() {
        return StringDecoder.decode("");
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return ConfigValues.getLong(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return ConfigValues.getInt(key, defaultValue);
    }
}
