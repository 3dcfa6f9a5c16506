/*
 * Serializes a five-field c_2 record to JSON and back, passing that JSON through two overloads of
 * f.a.a, one with a Context and one without. The write method sends the same text to both, and
 * clearing sends an empty string to both. The three readers try, in turn, the context-free
 * overload, the Context overload, or the Context overload with the other as fallback. Every reader
 * returns null for blank text.
 */
package com.alipay.apmobilesecuritysdk.e;

import android.content.Context;

import org.json.JSONObject;

import util.strings.StringUtils;
import app.support.core.text.StringDecoder;

public final class d {
    /**
     * Fields missing from the JSON become empty strings. A malformed string goes to c.a.a and
     * yields null instead of throwing.
     */
    public static c_2 a(String json) {
        c_2 record = null;

        try {
            if(!StringUtils.isBlank(json)) {
                JSONObject object = new JSONObject(json);
                record = new c_2(object.optString(StringDecoder.decode("")), object.optString(StringDecoder.decode("")), object.optString(StringDecoder.decode("")), object.optString(StringDecoder.decode("")), object.optString(StringDecoder.decode("")));
            }
        } catch (Exception e) {
            com.alipay.apmobilesecuritysdk.c.a.a(e);
        }

        return record;
    }

    public static synchronized c_2 b() {
        String json = com.alipay.apmobilesecuritysdk.f.a.a(StringDecoder.decode(""), StringDecoder.decode(""));
        if(StringUtils.isBlank(json)) {
            return null;
        } else {
            return a(json);
        }
    }

    /**
     * Every exception, including one caused by a null settings argument, is caught and passed to
     * c.a.a. So a failure in the first write leaves the second undone.
     */
    public static synchronized void a(Context context, c_2 settings) {
        try {
            JSONObject object;
            (object = new JSONObject()).put(StringDecoder.decode(""), settings.a);
            object.put(StringDecoder.decode(""), settings.b);
            object.put(StringDecoder.decode(""), settings.c);
            object.put(StringDecoder.decode(""), settings.d);
            object.put(StringDecoder.decode(""), settings.e);
            String json = object.toString();
            com.alipay.apmobilesecuritysdk.f.a.a(context, StringDecoder.decode(""), StringDecoder.decode(""), json);

            com.alipay.apmobilesecuritysdk.f.a.a(StringDecoder.decode(""), StringDecoder.decode(""), json);
        } catch (Exception e) {
            com.alipay.apmobilesecuritysdk.c.a.a(e);
        }

    }

    public static synchronized c_2 c(Context context) {
        String json = com.alipay.apmobilesecuritysdk.f.a.a(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if(StringUtils.isBlank(json)) {
            return null;
        } else {
            return a(json);
        }
    }

    public static synchronized c_2 b(Context context) {
        String json = com.alipay.apmobilesecuritysdk.f.a.a(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if(StringUtils.isBlank(json)) {
            // Used only when the Context overload gives blank text. a(String) then handles a
            // second blank by returning null.
            json = com.alipay.apmobilesecuritysdk.f.a.a(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        return a(json);
    }

    public static synchronized void a() { }

    public static synchronized void a(Context context) {
        com.alipay.apmobilesecuritysdk.f.a.a(context, StringDecoder.decode(""), StringDecoder.decode(""), "");
        com.alipay.apmobilesecuritysdk.f.a.a(StringDecoder.decode(""), StringDecoder.decode(""), "");
    }
}
