/*
 * Builds a fresh map from seven values read from the caller's map, each with an empty-string
 * default, plus a UUID from TokenStore2. Values are put in a different order from the one they are
 * read in; for example, the sixth value read is put before the fourth and fifth. The method is
 * static synchronized, so concurrent calls run one at a time.
 */
package com.alipay.apmobilesecuritysdk.device;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.storage.TokenStore2;

import java.util.HashMap;
import java.util.Map;

import util.strings.StringUtils;
import security.strings.common.crypt.StringDecoder;

public final class ExtraParamsBuilder {

    public synchronized static Map<String, String> buildParams(final Context context, final Map<String, String> input) {
        Map<String, String> params = new HashMap<>();
        String firstValue = StringUtils.getOrDefault(input, StringDecoder.decode(""), "");
        String secondValue = StringUtils.getOrDefault(input, StringDecoder.decode(""), "");
        String thirdValue = StringUtils.getOrDefault(input, StringDecoder.decode(""), "");
        String fourthValue = StringUtils.getOrDefault(input, StringDecoder.decode(""), "");
        String fifthValue = StringUtils.getOrDefault(input, StringDecoder.decode(""), "");
        String sixthValue = StringUtils.getOrDefault(input, StringDecoder.decode(""), "");
        // The UUID lookup takes only the context, not the input map, so it does not change with
        // the caller's values.
        String uuid = TokenStore2.getUuid(context);
        String optionalValue = StringUtils.getOrDefault(input, StringDecoder.decode(""), "");
        params.put(StringDecoder.decode(""), firstValue);
        params.put(StringDecoder.decode(""), secondValue);
        // This entry and a later one are always empty strings.
        params.put(StringDecoder.decode(""), "");
        params.put(StringDecoder.decode(""), uuid);
        params.put(StringDecoder.decode(""), thirdValue);
        params.put(StringDecoder.decode(""), sixthValue);
        params.put(StringDecoder.decode(""), "");
        params.put(StringDecoder.decode(""), fourthValue);
        params.put(StringDecoder.decode(""), fifthValue);
        // The last value is added only when it is not blank, so a blank value leaves its key out
        // of the map instead of being stored as empty like the other entries.
        if (StringUtils.isNotBlank(optionalValue)) {
            params.put(StringDecoder.decode(""), optionalValue);
        }

        return params;
    }

}
