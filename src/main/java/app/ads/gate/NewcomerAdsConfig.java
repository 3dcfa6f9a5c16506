/*
 * Looks up keys in the newcomer guide ads properties, as text or as a parsed long.
 */
package app.ads.gate;

import com.google.common.base.Strings;

import common.gate.core.AppContextHolder;

import util.text.NumberParser;

public final class NewcomerAdsConfig {
    public static final NewcomerAdsConfig INSTANCE = new NewcomerAdsConfig();

    public final String getConfigValue(String key) {
        return Strings.emptyToNull(AppContextHolder.getProperty("newcomer_guide_ads_config.prop", key, null));
    }

    public final Long getConfigLong(String key) {
        String value = AppContextHolder.getProperty("newcomer_guide_ads_config.prop", key, null);
        // Empty text, unlike in getConfigValue, is not mapped to null but handed to the parser.
        return value != null ? NumberParser.toLong(value) : null;
    }
}
