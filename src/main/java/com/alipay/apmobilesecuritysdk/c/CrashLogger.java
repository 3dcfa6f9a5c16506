/*
 * Records failures. saveReport gets a report of device model, package name and three caller fields
 * from buildReport and writes its text through LogWriter, while logMessage and logException hand
 * their argument straight to LogWriter. The three logging methods are static synchronized, so
 * calls from different threads run one at a time on the class lock.
 */
package com.alipay.apmobilesecuritysdk.c;

import android.content.Context;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import security.core.common.lib.core.AdSettings2;
import security.core.common.lib.core.LogWriter;
import security.strings.common.crypt.StringDecoder;

public final class CrashLogger {

    // Writes the report to a date-named file below the app's files directory
    public static synchronized void saveReport(Context context, String firstField, String secondField, String thirdField) {
        AdSettings2 report = buildReport(context, firstField, secondField, thirdField);
        StringBuilder path = new StringBuilder();
        path.append(context.getFilesDir().getAbsolutePath());
        path.append(StringDecoder.decode(""));
        String directory = path.toString();
        // The file name is the current time, formatted with a decoded pattern, plus a decoded
        // suffix, so reports made within the same formatted time value share one name.
        Date time = Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
        StringBuilder fileName = new StringBuilder();
        fileName.append(format.format(time));
        fileName.append(StringDecoder.decode(""));
        LogWriter.writeFile(directory, fileName.toString(), report.toString());
    }

    public static synchronized void logMessage(final String message) {
        LogWriter.log(message);
    }

    public static synchronized void logException(final Throwable throwable) {
        LogWriter.logThrowable(throwable);
    }

    /**
     * Neither synchronized nor writing anything. The three caller fields come last in the report,
     * after the model, the package name and two decoded constants.
     */
    public static AdSettings2 buildReport(final Context context, final String firstField, final String secondField, final String thirdField) {
        String packageName = "";
        try {
            // If getPackageName throws, the error is swallowed and the report keeps the empty
            // package name, so building the report does not fail at this step.
            packageName = context.getPackageName();
        } catch (Throwable e) {
        }

        return new AdSettings2(Build.MODEL, packageName, StringDecoder.decode(""), StringDecoder.decode(""), firstField, secondField, thirdField);
    }
}
