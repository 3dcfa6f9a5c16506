/*
 * Keeps one process-wide session record (token, user id, timestamp, device id, extra value) in
 * memory and mirrors it to SharedPreferences as one encrypted JSON string. getInstance creates the
 * shared instance and calls init, which stores the application context and runs load once. load
 * restores the five fields or, when any string field is missing, falls back to reset, which
 * generates fresh values and deletes the stored entry. save updates token and user id and writes
 * all five fields back through persist. PrefsHelper reads its context from the static appContext,
 * so nothing is stored or read before a context is set.
 */
package app.core.sdk.internal.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Random;

import org.json.JSONObject;

import app.core.sdk.internal.base.BasePage;
import app.core.sdk.internal.crypto.CryptoUtil;
import common.core.base.util.StringDecoder;

/**
 * 轻量级会话管理。
 * <p>
 * - 单例持有 token、userId、timestamp、deviceId、extra
 * - init(Context) 初始化一次并缓存 ApplicationContext
 * - load() 首次创建或读取持久化信息
 * - reset() 重置为初始值
 * - 持久化使用 PrefsHelper（可加密）
 */
public class AdSettings2 {

    /**
     * Shared by every caller of getInstance and created lazily while the class lock is held.
     */
    public static AdSettings2 instance;
    public static Context appContext;

    public String token;
    public String userId;
    public long timestamp;
    public String deviceId;
    public String extra;

    /**
     * Set per instance before load runs, so load happens at most once even if init is called again
     * with another context.
     */
    public boolean initialized = false;

    public static final String prefsName = StringDecoder.decode("");
    public static final String enabled2 = StringDecoder.decode("");
    public static final String keyToken = StringDecoder.decode("");
    public static final String keyUserId = StringDecoder.decode("");
    public static final String keyTimestamp = StringDecoder.decode("");
    public static final String keyDeviceId = StringDecoder.decode("");
    public static final String keyExtra = StringDecoder.decode("");

    /**
     * The context is refreshed on every non-null call, but load runs only on the first call.
     */
    public final void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        if (initialized) {
            return;
        }
        initialized = true;
        load();
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * init is called only while appContext is null. If the first call passes null, load still runs
     * with no context, so PrefsHelper.get returns null and reset fills in fresh values. A later
     * call with a context then stores it but does not load again, because initialized is already
     * true.
     */
    public static synchronized AdSettings2 getInstance(Context context) {
        if (instance == null) {
            instance = new AdSettings2();
        }
        if (appContext == null) {
            instance.init(context);
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void save(String token1, String userId1) {
        BasePage.KEY_OS(StringDecoder.decode(""),
                StringDecoder.decode(""));
        // Both values must be non-empty; otherwise nothing in memory or in storage changes.
        if (TextUtils.isEmpty(token1) || TextUtils.isEmpty(userId1)) {
            return;
        }

        this.token = token1;
        this.userId = userId1;
        this.timestamp = System.currentTimeMillis();
        persist();
        onSaved();
    }

    public final void load() {
        String tk = null, uid = null;
        // Kept as the timestamp when nothing is stored or the stored JSON has no timestamp entry.
        long ts = System.currentTimeMillis();
        String did = null, ex = null;
        try {
            String data = PrefsHelper.get(prefsName, enabled2, true);
            if (!TextUtils.isEmpty(data)) {
                JSONObject obj = new JSONObject(data);
                tk = obj.optString(keyToken, "");
                uid = obj.optString(keyUserId, "");
                ts = obj.optLong(keyTimestamp, System.currentTimeMillis());
                did = obj.optString(keyDeviceId, "");
                ex = obj.optString(keyExtra, "");
            }
        } catch (Exception e) {
            BasePage.KEY_DATA(e);
        }
        BasePage.KEY_OS(StringDecoder.decode(""),
                StringDecoder.decode(""));
        // The timestamp is not checked. One empty or absent string field discards everything read
        // and regenerates the whole session.
        if (anyEmpty(tk, uid, did, ex)) {
            reset();
        } else {
            this.token = tk;
            this.userId = uid;
            this.timestamp = ts;
            this.deviceId = did;
            this.extra = ex;
        }
    }

    /**
     * Leaves token empty, so the session stays incomplete until save supplies one. Removing the
     * stored entry means a later load also regenerates.
     */
    public final void reset() {
        this.token = "";
        this.userId = shortTimeHex();
        this.timestamp = System.currentTimeMillis();
        this.deviceId = newRandomId();
        this.extra = newRandomId();
        PrefsHelper.remove(prefsName, enabled2);
    }

    public final void persist() {
        try {
            JSONObject obj = new JSONObject();
            obj.put(keyToken, token);
            obj.put(keyUserId, userId);
            obj.put(keyTimestamp, timestamp);
            obj.put(keyDeviceId, deviceId);
            obj.put(keyExtra, extra);
            PrefsHelper.put(prefsName, enabled2, obj.toString(), true); // 加密存储
        } catch (Exception e) {
            BasePage.KEY_DATA(e);
        }
    }

    public final void onSaved() {

    }

    public final boolean anyEmpty(String a, String b, String c, String d) {
        return TextUtils.isEmpty(a) || TextUtils.isEmpty(b) || TextUtils.isEmpty(c) || TextUtils.isEmpty(d);
    }

    /**
     * For example, an 11-digit hex time keeps only its last 10 digits, while shorter values are
     * returned unchanged.
     */
    public String shortTimeHex() {
        String hex = Long.toHexString(System.currentTimeMillis());
        if (hex.length() > 10) {
            hex = hex.substring(hex.length() - 10);
        }
        return hex;
    }

    public final String newRandomId() {
        StringBuilder sb = new StringBuilder();
        sb.append(Long.toHexString(System.currentTimeMillis()));
        Random r = new Random();
        // nextInt(9000) gives 0 to 8999, so the suffix is always a four-digit decimal from 1000 to
        // 9999, appended after the hex time.
        sb.append(1000 + r.nextInt(9000));
        return sb.toString();
    }

    public static class PrefsHelper {
        /**
         * Builds the key passed to CryptoUtil from the package name plus a decoded suffix, cut to
         * its first 24 characters. If the package name cannot be read, only the suffix is used.
         */
        public static String packageKey() {
            String pkg;
            try {
                pkg = getContext().getApplicationContext().getPackageName();
            } catch (Throwable e) {
                BasePage.KEY_DATA(e);
                pkg = "";
            }
            String base = pkg + StringDecoder.decode("");
            return base.substring(0, 24);
        }

        /**
         * Does nothing without a context. With encrypt set, the stored string is
         * CryptoUtil.encrypt's result under the packageKey, not the raw value.
         */
        public static void put(String prefsName, String key, String value, boolean encrypt) {
            if (getContext() == null) return;
            SharedPreferences prefs = getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            String finalValue = value;
            if (encrypt) {
                String pk = packageKey();
                finalValue = CryptoUtil.encrypt(pk, value, value);
                if (TextUtils.isEmpty(finalValue)) {
                    String.format(StringDecoder.decode(""), value, pk);
                }
            }
            prefs.edit().putString(key, finalValue).apply();
        }

        public static String get(String prefsName, String key, boolean decrypt) {
            if (getContext() == null) return null;
            SharedPreferences prefs = getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            String val = prefs.getString(key, null);
            // The decryption result replaces the stored string even when it is empty. load then
            // sees no data and resets.
            if (!TextUtils.isEmpty(val) && decrypt) {
                String pk = packageKey();
                String dec = CryptoUtil.decrypt(pk, val, val);
                if (TextUtils.isEmpty(dec)) {
                    BasePage.KEY_OS(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
                val = dec;
            }
            BasePage.KEY_OS(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return val;
        }

        public static void remove(String prefsName, String key) {
            if (getContext() == null) return;
            getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                    .edit().remove(key).apply();
        }
    }
}
