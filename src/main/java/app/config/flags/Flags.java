/*
 * The static initializer runs once, when the class is first initialized, and calls
 * StringDecoder.decode twenty-five times. No code in this class assigns the public static fields,
 * so they keep their defaults unless other code sets them.
 */
package app.config.flags;

import common.core.base.util.StringDecoder;

public class Flags {

    /**
     * Starts as null, and so does cachedValue below, until code outside this class assigns them.
     */
    public static String cachedKey;
    public static String cachedValue;

    /**
     * Starts as false, because nothing in this class sets it.
     */
    public static boolean initialized;

    static {
        // 解码结果未被使用
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

}
