/*
 * Turns a JSON response body into the value a caller expects. a() decodes the byte field b as a
 * string, parses it and checks an integer status, where only 1000 counts as success. On success a
 * string field is returned as is when the target type a is String, and is otherwise handed with a
 * to BasePage.retryEnabled. Every failure comes out as an RpcException with code 10.
 */
package com.alipay.android.phone.mrpc.core.codec;

import com.alipay.android.phone.mrpc.core.RpcException;

import java.lang.reflect.Type;

import org.json.JSONObject;

import shared.sdk.core.modules.json.BasePage;
import shared.text.codec.strings.StringDecoder;

public final class d extends a {
    public d(Type type, byte[] data) {
        super(type, data);
    }

    @Override
    public final Object a() {
        try {
            String jsonStr = new String(this.b);
            StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
            sb.append(Thread.currentThread().getId());
            sb.append(StringDecoder.decode(""));
            sb.append(jsonStr);
            JSONObject obj = new JSONObject(jsonStr);
            int code = obj.getInt(StringDecoder.decode(""));
            // RpcException is thrown from a method with no throws clause, so it is unchecked and
            // the catch below wraps it again; a status of, say, 1001 therefore reaches the caller
            // as code 10.
            if (code != 1000) {
                String msg = obj.optString(StringDecoder.decode(""));
                throw new RpcException(Integer.valueOf(code), msg);
            } else if (this.a == String.class) {
                return obj.optString(StringDecoder.decode(""));
            } else {
                return BasePage.retryEnabled(obj.optString(StringDecoder.decode("")), this.a);
            }
        } catch (Exception e) {
            String msg2 = new StringBuilder(StringDecoder.decode("")).append(new String(this.b)).append(StringDecoder.decode("")).append(e).toString();
            if (msg2 == null) {
                msg2 = "";
            } else {
                msg2 = e.getMessage();
            }
            throw new RpcException(Integer.valueOf(10), msg2);
        }
    }
}
