// Stand-in for the push SDK: it stores the classes and the listener it is given, receives no push and calls nothing.
package sdk.sort.core;

import android.content.Context;

public final class SortUtil {
    private static volatile Class<?> handlerClass;
    private static volatile Listener listener;
    private static volatile Class<?> entryClass;

    private SortUtil() {
    }

    public static void setClass(Context context, Class<?> handlerClass) {
        SortUtil.handlerClass = handlerClass;
    }

    public static void setListener(Listener listener) {
        SortUtil.listener = listener;
    }

    public static void setup(Class<?> entryClass) {
        SortUtil.entryClass = entryClass;
    }

    public interface Listener {
    }
}
