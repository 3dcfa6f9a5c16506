/*
 * Encrypts a value and writes it under one key in a SharedPreferences file. It follows the same
 * steps as PrefsStore.save. Because the method is static synchronized, it locks PrefsWriter.class
 * and not PrefsStore.class.
 */
package app.storage.prefs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import util.crypto.AesCrypto;
import util.strings.StringUtils;

/**
 * 负责加密并写入 SharedPreferences。
 */
public final class PrefsWriter {

    /**
     * 加密一个字符串值并将其保存到指定的 SharedPreferences 文件中。
     * 该方法是线程安全的。
     * @param ctx Android 上下文。
     * @param file SharedPreferences 文件名。
     * @param key 要保存的键。
     * @param val 要加密并保存的值。
     */
    public static synchronized void writeValue(
            final Context ctx,
            final String file,
            final String key,
            final String val) {
        if (StringUtils.isBlank(file)) {
            return;
        }
        if (StringUtils.isBlank(key)) {
            return;
        }
        // A null context, like a blank file or key, writes nothing and raises no error.
        if (null != ctx) {
            try {
                final String seed = AesCrypto.buildKey();
                final String enc = AesCrypto.encrypt(
                        seed,
                        val);
                final Map<String, String> map = new HashMap<>();
                map.put(key, enc);
                SharedPrefs.saveAll(ctx, file, map);
            } catch (final Throwable exc) {
                ;
            }
        }
    }

}
