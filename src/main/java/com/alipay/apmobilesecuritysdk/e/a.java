/*
 * Converts a three-field b record to and from JSON, passing that JSON through two overloads of
 * f.a.a: one takes a Context and one does not. The readers differ only in which overload they
 * consult. b() uses the context-free one, c uses only the Context one, and b(Context) tries the
 * Context one first and then falls back. Blank or unparsable text yields null rather than an
 * exception.
 */
package com.alipay.apmobilesecuritysdk.e;

import android.content.Context;

import org.json.JSONObject;

import util.strings.StringUtils;
import app.support.core.text.StringDecoder;

public final class a {
    /**
     * optString turns missing keys into empty strings. A parse error is handed to c.a.a, and null
     * is returned.
     */
    public static b a(String json) {
        b record = null;
        try {
            if(!StringUtils.isBlank(json)) {
                JSONObject object = new JSONObject(json);
                record = new b(object.optString(StringDecoder.decode("")), object.optString(StringDecoder.decode("")), object.optString(StringDecoder.decode("")));
            }
        } catch (Exception e) {
            com.alipay.apmobilesecuritysdk.c.a.a(e);
        }

        return record;
    }

    public static synchronized b b() {
        String json = com.alipay.apmobilesecuritysdk.f.a.a(StringDecoder.decode(""), StringDecoder.decode(""));
        if(StringUtils.isBlank(json)) {
            return null;
        }
        else {
            return a(json);
        }
    }

    /**
     * A null field is dropped by JSONObject.put and reads back as empty. A null storage also lands
     * in the catch, and if the first write throws, the second is skipped.
     */
    public static synchronized void a(Context context, b storage) {
        try {
            JSONObject object;
            (object = new JSONObject()).put(StringDecoder.decode(""), storage.a);
            object.put(StringDecoder.decode(""), storage.b);
            object.put(StringDecoder.decode(""), storage.c);
            String json = object.toString();
            com.alipay.apmobilesecuritysdk.f.a.a(context, StringDecoder.decode(""), StringDecoder.decode(""), json);

            com.alipay.apmobilesecuritysdk.f.a.a(StringDecoder.decode(""), StringDecoder.decode(""), json);
        } catch (Exception e) {
            com.alipay.apmobilesecuritysdk.c.a.a(e);
        }
    }

    public static synchronized b c(Context context) {
        String json = com.alipay.apmobilesecuritysdk.f.a.a(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if(StringUtils.isBlank(json)) {
            return null;
        }
        else {
            return a(json);
        }
    }

    public static synchronized b b(Context context) {
        String json = com.alipay.apmobilesecuritysdk.f.a.a(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if(StringUtils.isBlank(json)) {
            json = com.alipay.apmobilesecuritysdk.f.a.a(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // No blank check is needed here, since a(String) already returns null for blank input.
        return a(json);
    }

    public static synchronized void a() { }

    public static synchronized void a(Context context) {
        // Writes an empty string through both overloads, which every reader then treats as blank
        // and turns into null.
        com.alipay.apmobilesecuritysdk.f.a.a(context, StringDecoder.decode(""), StringDecoder.decode(""), "");
        com.alipay.apmobilesecuritysdk.f.a.a(StringDecoder.decode(""), StringDecoder.decode(""), "");
    }
}
