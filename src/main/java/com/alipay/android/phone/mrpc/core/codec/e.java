/*
 * Builds a URL-encoded form body for a request. The value d is set through a(Object) before a() is
 * called, and it is encoded with BitmapLoader and sent first only when it is non-null. The
 * inherited a, the status code c and the encoded b follow, with a decoded constant used when b is
 * null. Any failure becomes an RpcException with code 9 that keeps the original exception as its
 * cause.
 */
package com.alipay.android.phone.mrpc.core.codec;

import com.alipay.android.phone.mrpc.core.RpcException;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

import shared.sdk.core.modules.json.BitmapLoader;
import shared.text.codec.strings.StringDecoder;

public final class e extends b {
    public Object d;
    public int c;

    public e(int code, String serviceName, Object obj) {
        super(serviceName, obj);
        this.c = code;
    }

    @Override
    public final void a(Object obj) {
        this.d = obj;
    }

    @Override
    public final byte[] a() {

        try {
            List<NameValuePair> data = new ArrayList<NameValuePair>();
            if (this.d != null) {
                BasicNameValuePair nvpair = new BasicNameValuePair(StringDecoder.decode(""), BitmapLoader.encode(this.d));
                data.add(nvpair);
            }
            BasicNameValuePair nvpair2 = new BasicNameValuePair(StringDecoder.decode(""), this.a);
            data.add(nvpair2);
            // The int code is sent as decimal text, so 200 becomes the string 200.
            BasicNameValuePair nvpair3 = new BasicNameValuePair(StringDecoder.decode(""), "" + this.c);
            data.add(nvpair3);
            new StringBuilder(StringDecoder.decode("")).append(this.b);
            BasicNameValuePair nvpair4 = new BasicNameValuePair(StringDecoder.decode(""), this.b == null ? StringDecoder.decode("") : BitmapLoader.encode(this.b));
            data.add(nvpair4);
            // Pairs keep their insertion order, and the charset name given to format is also
            // decoded at run time; getBytes then uses the platform default charset.
            return URLEncodedUtils.format(data, StringDecoder.decode("")).getBytes();
        } catch (Exception e) {
            String msg = new StringBuilder(StringDecoder.decode("")).append(this.b).append(StringDecoder.decode("")).append(e).toString();
            if (msg == null) {
                msg = "";
            } else {
                msg = e.getMessage();
            }
            throw new RpcException(Integer.valueOf(9), msg, e);
        }
    }

}
