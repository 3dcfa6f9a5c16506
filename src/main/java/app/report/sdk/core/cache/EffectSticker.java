/*
 * Stores string values in the app's default shared preferences, encrypted under a key built from
 * the package name, and reads them back decrypted. save encrypts and then writes, while load reads
 * and then decrypts; both get the key from getKey, which builds it once and keeps it in the static
 * field key. When a non-empty input gives an empty crypto result, a message with the preference
 * name and value is submitted through ByteCodec. Failures at each step go to BasePage.KEY_DATA.
 */
package app.report.sdk.core.cache;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import app.common.sdk.text.StringDecoder;
import app.report.sdk.core.crypto.CryptoUtil;
import app.report.device.ByteCodec;
import app.report.session.ReportSession;

public class EffectSticker {

    /**
     * Cached key shared by all calls; while null or empty, getKey rebuilds it.
     */
    public static String key;

    /**
     * Synchronized on the class, so save and load never interleave; k is both the preference name
     * and an argument to encrypt.
     */
    public synchronized static void save(ReportSession reportSession, Context context, String k, String v) {
        String value;
        try {
            value = CryptoUtil.encrypt(getKey(context), v, k);
        } catch (Throwable t) {
            BasePage.KEY_DATA(t);
            // Nothing is written, so any earlier stored value stays.
            return;
        }
        // A non-empty value that failed to encrypt is reported before being stored
        if (!TextUtils.isEmpty(v) && TextUtils.isEmpty(value)) {
            String format = StringDecoder.decode("");
            try {
                String message = String.format(format, k, v);
                ByteCodec.submit(reportSession,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        message);
            } catch (Throwable t) {
                BasePage.KEY_DATA(t);
                // A failed report also skips the write.
                return;
            }
        }
        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString(k, value).apply();
        } catch (Throwable t) {
            BasePage.KEY_DATA(t);
        }
    }

    /**
     * The default d is passed to decrypt just like stored text; an empty stored value returns
     * null.
     */
    public synchronized static String load(ReportSession reportSession, Context context, String k, String d) {
        String r = null;
        String value;
        try {
            value = PreferenceManager.getDefaultSharedPreferences(context).getString(k, d);
            if (!TextUtils.isEmpty(value)) {
                r = CryptoUtil.decrypt(getKey(context), value, k);
            }
        } catch (Exception e) {
            BasePage.KEY_DATA(e);
            // decrypt is the last step in the try, so r is still null here.
            return r;
        }
        if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(r)) {
            String format = StringDecoder.decode("");
            try {
                String message = String.format(format, k, value);
                ByteCodec.submit(reportSession,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        message);
            } catch (Exception e) {
                BasePage.KEY_DATA(e);
            }
        }
        return r;
    }

    // The key is the package name plus a fixed suffix, cut to 24 characters
    public static String getKey(Context context) {
        if (TextUtils.isEmpty(key)) {
            String pkg;
            try {
                pkg = context.getApplicationContext().getPackageName();
            } catch (Throwable t) {
                BasePage.KEY_DATA(t);
                // With an empty package name the key comes from the suffix alone.
                pkg = "";
            }
            key = (pkg + StringDecoder.decode("")).substring(0, 24);
        }
        return key;
    }

}
