package app.storage.prefs;

/**
 * 读取系统属性的工具类。
 */
public final class BitmapLoader {

    /**
     * 读取一个系统属性，捕获并忽略所有异常。
     *
     * @param name 属性名。
     * @return 属性值；没有该属性或读取失败时返回空字符串。
     */
    public static String clearProperty(final String name) {
        try {
            return System.getProperty(name, "");
        } catch (final Throwable exc) {
            // 捕获所有异常并忽略，不执行任何操作。
            // 这确保了调用此方法永远不会因异常而中断流程。
            ;
        }
        return "";
    }

}
