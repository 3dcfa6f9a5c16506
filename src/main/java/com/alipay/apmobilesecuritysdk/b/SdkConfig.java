/*
 * Keeps one process-wide mode number and turns it into a string through toMcpToolName. A non-blank
 * value from OverrideConfig takes precedence over the mode-based choice. The single shared
 * instance is created eagerly and returned by getInstance. setMode must be called before
 * toMcpToolName for modes 1 to 4 to take effect.
 */
package com.alipay.apmobilesecuritysdk.b;

import security.core.common.lib.config.OverrideConfig;
import util.strings.StringUtils;
import security.strings.common.crypt.StringDecoder;

public final class SdkConfig {

    public static SdkConfig instance = new SdkConfig();

    /**
     * Starts at 0, which toMcpToolName treats like any value outside 1 to 4 and sends to its
     * default branch.
     */
    public int mode = 0;

    public static SdkConfig getInstance() {
        return instance;
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public final void setMode(int i) {
        this.mode = i;
    }

    public final int getMode() {
        return this.mode;
    }

    // A configured override wins; otherwise the value depends on the mode
    public final String toMcpToolName() {
        String locateTokenOutPath = OverrideConfig.getValue();
        if (StringUtils.isNotBlank(locateTokenOutPath)) {
            return locateTokenOutPath;
        }
        // Modes 1, 3 and 4 join two decoded parts with concat, and mode 2 returns one decoded
        // string. Any other mode, for example 0 or 7, returns the default decoded string.
        int i = this.mode;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return StringDecoder.decode("");
                    }
                    return concat(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                return concat(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return StringDecoder.decode("");
        }
        return concat(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
