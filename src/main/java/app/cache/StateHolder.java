/*
 * Holds a process-wide string value and keeps the static entries list in step with it: setValue
 * stores the string and then picks which of two preset entries the list holds, while isValid only
 * inspects the stored value.
 */
package app.cache;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import app.common.core.text.StringDecoder;
import app.sdk.core.cache.util.AdSettings2.Entry;

public class StateHolder {
    public static final Entry FIRST_ENTRY = new Entry(StringDecoder.decode(""), 73, StringDecoder.decode(""));
    public static final Entry SECOND_ENTRY = new Entry(StringDecoder.decode(""), 40, StringDecoder.decode(""));
    /**
     * Starts with FIRST_ENTRY until setValue runs; each later assignment replaces the whole list
     * with a new one-element immutable list.
     */
    public static List<Entry> entries = Collections.singletonList(FIRST_ENTRY);
    public static String value;

    public static boolean isValid() {
        // True for a null or empty value, or one equal to the decoded constant; any other string
        // gives false.
        if (TextUtils.isEmpty(value) || TextUtils.equals(StringDecoder.decode(""), value)) {
            return true;
        }
        return false;
    }

    public static void setValue(String str) {
        value = str;
        // A null str throws here after value has already been assigned, so entries keeps its
        // previous list.
        int hashCode = str.hashCode();
        // SECOND_ENTRY is chosen only when the hash is 3331 and the string also equals the decoded
        // constant; every other input falls back to FIRST_ENTRY.
        if (hashCode != 3331 || !str.equals(StringDecoder.decode(""))) {
            entries = Collections.singletonList(FIRST_ENTRY);
        } else {
            entries = Collections.singletonList(SECOND_ENTRY);
        }
    }

    public static String getValue() {
        return value;
    }
}
