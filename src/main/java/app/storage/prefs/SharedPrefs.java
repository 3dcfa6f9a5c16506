package app.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 负责 SharedPreferences 的实际读写操作。
 */
public final class SharedPrefs {

    /**
     * 将一组键值对写入指定的 SharedPreferences 文件。
     * @param ctx Android 上下文。
     * @param file SharedPreferences 文件名。
     * @param map 待写入的键值对。
     */
    public static void saveAll(
            final Context ctx,
            final String file,
            final Map<String, String> map) {
        final SharedPreferences sp = ctx.getSharedPreferences(
                file,
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        if (null != editor) {
            for (final String key : map.keySet()) {
                final String val = map.get(key);
                editor.putString(key, val);
            }
            editor.commit();
        }
    }

    /**
     * 从指定的 SharedPreferences 文件中读取一个字符串。
     * @param ctx Android 上下文。
     * @param file SharedPreferences 文件名。
     * @param key 要读取的键。
     * @param defValue 如果键不存在，则返回的默认值。
     * @return 读取到的字符串，或默认值。
     */
    public static String getString(
            final Context ctx,
            final String file,
            final String key,
            final String defValue) {
        final SharedPreferences sp = ctx.getSharedPreferences(
                file,
                Context.MODE_PRIVATE);
        final String ret = sp.getString(key, defValue);
        return ret;
    }
}
