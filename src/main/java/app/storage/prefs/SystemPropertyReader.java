/*
 * Returns the system property for a key. If that result is blank, it falls back to
 * ExecutableFileFilter.provider with a path made from a decoded prefix, the separator and the key.
 */
package app.storage.prefs;

import java.io.File;

import util.strings.StringUtils;
import common.core.base.util.StringDecoder;

public final class SystemPropertyReader {

    public static String readProperty(
            final String key) {
        String val = "";
        try {
            val = BitmapLoader.clearProperty(key);
        } catch (final Throwable exc) {
            ;
        }
        // A missing property and a failed read both give "", so both take this fallback.
        if (StringUtils.isBlank(val)) {
            final String prefix = StringDecoder.decode("");
            final StringBuilder buff = new StringBuilder();
            buff.append(prefix);
            buff.append(File.separator);
            buff.append(key);
            val = ExecutableFileFilter.provider(buff.toString());
        }
        return val;
    }

}
