/*
 * Loads a five-field f record from JSON, trying the Context overload of f.a.a first and falling
 * back to the context-free one.
 */
package com.alipay.apmobilesecuritysdk.e;

import android.content.Context;

import org.json.JSONObject;

import util.strings.StringUtils;
import app.support.core.text.StringDecoder;

public final class e {
    public static f a(Context context) {
        // A null context returns before any read is attempted.
        if (context == null) {
            return null;
        }
        
        String stored = com.alipay.apmobilesecuritysdk.f.a.a(context, StringDecoder.decode(""), 
            StringDecoder.decode(""));
        
        if (StringUtils.isBlank(stored)) {
            stored = com.alipay.apmobilesecuritysdk.f.a.a(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        
        if (StringUtils.isBlank(stored)) {
            return null;
        }
        
        try {
            JSONObject jsonObj = new JSONObject(stored);
            f record = new f();
            
            // getString throws when a key is missing. Unlike the optString readers, any absent
            // field makes the whole load return null after c.a.a receives the exception.
            record.a(jsonObj.getString(StringDecoder.decode("")));
            record.b(jsonObj.getString(StringDecoder.decode("")));
            record.c(jsonObj.getString(StringDecoder.decode("")));
            record.d(jsonObj.getString(StringDecoder.decode("")));
            record.e(jsonObj.getString(StringDecoder.decode("")));
            
            return record;
        } catch (Exception e) {
            com.alipay.apmobilesecuritysdk.c.a.a(e);
            return null;
        }
    }
}
