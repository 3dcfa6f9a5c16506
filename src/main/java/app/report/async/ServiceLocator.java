/*
 * Static lookups that return the shared reporting singletons for a context, giving null instead of
 * touching either singleton when the context is null.
 */
package app.report.async;

import android.content.Context;

import app.tracker.core.api.util.LogReporter;
import app.security.core.sdk.monitor.MonitorReportClient;

public class ServiceLocator {

	public static MonitorReportClient getReportClient(final Context context, final String s) {
        MonitorReportClient instance;
        if (context == null) {
            instance = null;
        }
        else {
            instance = LogReporter.getInstance(context, s);
        }
        return instance;
    }

	public static String getEmptyString() {
        return null;
    }
    
    /**
     * Delegates to DataReporter.getInstance, so s only matters on the first call, which creates
     * the instance.
     */
    public static ReportClient getClient(final Context context, final String s) {
    	ReportClient instance = null;
        if (context != null) {
            instance = DataReporter.getInstance(context, s);
        }
        return instance;
    }
}
