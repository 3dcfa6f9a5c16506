/*
 * Builds a fresh map from five puts: the package name, a session id from LogSink, two decoded
 * constants and one value read from the caller's map with an empty-string default. The method is
 * static synchronized, so concurrent calls run one at a time.
 */
package com.alipay.apmobilesecuritysdk.device;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.device.LogSink;
import util.strings.StringUtils;
import security.strings.common.crypt.StringDecoder;

public final class BaseParamsBuilder {

    public synchronized static Map<String, String> buildParams(Context context, Map<String, String> input) {
        String inputValue;
        inputValue = StringUtils.getOrDefault(input, StringDecoder.decode(""), "");
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), context.getPackageName());
        // prepare runs before getSessionId, so the session id is read only after that step.
        LogSink.prepare();
        params.put(StringDecoder.decode(""), LogSink.getSessionId(context));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), inputValue);
        return params;
    }

}
