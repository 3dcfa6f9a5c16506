/*
 * Formats log lines and hands them to a static LogSink, prefixing each with the current time;
 * nothing is written until sink has been assigned. The four level methods all go through
 * formatMessage and write, so they behave the same, while error and KEY_DATA append a printed
 * stack trace. A failure in formatting the time or in the sink's write drops the line instead of
 * throwing to the caller.
 */
package app.cache.util2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.common.core.text.StringDecoder;
import app.sdk.core.log.LogSink;

public class BasePage {
    public static LogSink sink;

    static {
        StringDecoder.decode("");
    }

    public static void write(String str) {
        // Read into a local once, so the null check and the write use the same sink even if the
        // field is reassigned in between.
        LogSink logSink = sink;
        if (logSink == null) {
            return;
        }
        String pattern = StringDecoder.decode("");
        String str2;
        try {
            // If the pattern cannot be parsed or applied, the method returns and nothing is
            // written.
            str2 = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
        } catch (Throwable unused) {
            return;
        }
        String format = StringDecoder.decode("");
        try {
            logSink.write(String.format(format, str2, str));
        } catch (Throwable unused2) {
        }
    }

    public static void trace(String str, String str2) {
        write(formatMessage(str, str2));
    }

    public static void debug(String str, String str2) {
        write(formatMessage(str, str2));
    }

    public static void info(String str, String str2) {
        write(formatMessage(str, str2));
    }

    public static void warn(String str, String str2) {
        write(formatMessage(str, str2));
    }

    public static void error(String str, String str2, Throwable th) {
        // th must not be null here, because stackTraceOf calls printStackTrace on it; KEY_DATA is
        // the path that tolerates null.
        write(formatMessage(str, str2) + " " + stackTraceOf(th));
    }

    /**
     * A null tag or message becomes an empty string, so the format call always receives two
     * non-null arguments.
     */
    public static String formatMessage(String str, String str2) {
        String str3;
        if (str == null) {
            str3 = "";
        } else {
            str3 = str;
        }
        if (str2 == null) {
            str2 = "";
        }
        return String.format(StringDecoder.decode(""), str3, str2);
    }

    public static void KEY_DATA(Throwable th) {
        if (th == null) {
            return;
        }
        try {
            write(stackTraceOf(th));
        } catch (Throwable unused) {
        }
    }

    /**
     * Collects the full printed trace into one string through a StringWriter.
     */
    public static String stackTraceOf(Throwable th) {
        StringWriter stringWriter = new StringWriter();
        th.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }
}
