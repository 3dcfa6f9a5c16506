/*
 * Stores string values encrypted in a named SharedPreferences file and reads them back decrypted.
 * save encrypts with the key from AesCrypto.buildKey and writes it through SharedPrefs.saveAll;
 * load reads the stored text through SharedPrefs.getString and decrypts it with a newly built key.
 * A value can only come back if buildKey returns the same key on both calls.
 */
package app.storage.prefs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import util.crypto.AesCrypto;
import util.strings.StringUtils;

/**
 * 提供了对 SharedPreferences 的高级封装，包括数据的加密存储与读取。
 */
public class PrefsStore {

    /**
     * 加密一个字符串值并将其保存到指定的 SharedPreferences 文件中。
     * @param ctx Android 上下文。
     * @param file SharedPreferences 文件名。
     * @param key 要保存的键。
     * @param val 要加密并保存的值。
     */
    public static void save(
            final Context ctx,
            final String file,
            final String key,
            final String val) {
        // Both methods lock PrefsStore.class, so a save and a load never run at the same time.
        // PrefsWriter locks its own class instead, so it does not wait for this lock.
        synchronized (PrefsStore.class) {
            if (StringUtils.isBlank(file)) {
                return;
            }
            if (StringUtils.isBlank(key)) {
                return;
            }
            // A null context stops only here, after the blank checks, so nothing is written and
            // the caller gets no error.
            if (null != ctx) {
                try {
                    final String seed = AesCrypto.buildKey();
                    final String enc = AesCrypto.encrypt(
                            seed,
                            val);
                    // The map holds one entry, so only this key is written and other keys in the
                    // file stay as they are.
                    final Map<String, String> map = new HashMap<>();
                    map.put(key, enc);
                    SharedPrefs.saveAll(ctx, file, map);
                } catch (final Throwable exc) {
                    ;
                }
            }
        }
    }

    /**
     * 从指定的 SharedPreferences 文件中读取并解密一个字符串值。
     * @param ctx Android 上下文。
     * @param file SharedPreferences 文件名。
     * @param key 要读取的键。
     * @return 解密后的字符串值，如果失败则返回 null。
     */
    public static String load(
            final Context ctx,
            final String file,
            final String key) {
        synchronized (PrefsStore.class) {
            if (null == ctx) {
                return null;
            }
            if (StringUtils.isBlank(file)) {
                return null;
            }
            if (StringUtils.isBlank(key)) {
                return null;
            }
            String txt = null;
            try {
                // A missing key comes back as the "" default, and the blank check below then
                // returns null.
                final String enc = SharedPrefs.getString(
                        ctx,
                        file,
                        key,
                        "");
                if (StringUtils.isBlank(enc)) {
                    ;
                } else {
                    final String seed = AesCrypto.buildKey();
                    txt = AesCrypto.decrypt(
                            seed,
                            enc);
                }
            } catch (final Throwable exc) {
                // If decryption throws, txt is still null, so the caller cannot tell a failure
                // from a missing value.
                ;
            }
            return txt;
        }
    }

}
