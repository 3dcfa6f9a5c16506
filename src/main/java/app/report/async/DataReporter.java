/*
 * Exposes two RPC service proxies, one for data reports and one for log collection, through a
 * process-wide singleton, and turns the report call into a bounded blocking wait. reportData hands
 * the request to a ReportTask on a new thread. That task reaches the proxy through
 * getReportService and publishes through setLastResult, while reportData polls the static
 * lastResult until it is set or the time budget is spent.
 */
package app.report.async;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

import util.strings.StringUtils;
import app.shared.text.codec.StringDecoder;

public class DataReporter implements ReportClient {
	public static DataReporter instance;
	public w rpcFactory = null;
	public DataReportService reportService = null;
	public BugTrackMessageService bugTrackService = null;
	public static DataReportResult lastResult;
	 	
	/**
	 * Both proxies come from one factory and share one config that carries the app key.
	 */
	public DataReporter(final Context context, final String appKey) {
	    final aa rpcConfig = new aa();
	    rpcConfig.a(appKey);
	    this.rpcFactory = new h(context);
	    this.bugTrackService = this.rpcFactory.a(BugTrackMessageService.class, rpcConfig);
	    this.reportService = this.rpcFactory.a(DataReportService.class, rpcConfig);
	}
	
	public static DataReportService getReportService(DataReporter object) {
		return object.reportService;
	}
	
	public static DataReportResult setLastResult(final DataReportResult lastResult) {
		DataReporter.lastResult = lastResult;
        return lastResult;
    }
    
    /**
     * Synchronized so racing first calls build only one instance; the context and appKey of later
     * calls are ignored once it exists.
     */
    public static synchronized DataReporter getInstance(final Context context, final String appKey) {
        if (instance == null) {
            instance = new DataReporter(context, appKey);
        }
        return instance;
    }
    
    public static DataReportResult getLastResult() {
        return lastResult;
    }
	
	@Override
	public boolean logCollect(String s) throws JSONException {
		boolean collected = false;
        if(StringUtils.isBlank(s)) {
        	return false;
        };
        BugTrackMessageService bugTrackService = this.bugTrackService;
        if(bugTrackService != null) {
        	try {
        		// A failure in compressing or in the RPC is handled like a blank reply, so the
        		// method then returns false.
        		s = bugTrackService.logCollect(StringUtils.compressWithHeader(s));
        	}
        	catch(Throwable ignored) {
        		s = null;
        	}
            boolean z;
            if(StringUtils.isBlank(s)) {
            	z = collected;
            }
            else {
            	z = (Boolean) new JSONObject(s).get(StringDecoder.decode(""));
            }
            return z;
        }
        return collected;
	}

	@Override
	public DataReportResult reportData(DataReportRequest dataReportRequest) throws InterruptedException {
		int interval = 50;
        // Budget in milliseconds: with 50 ms steps and the >= 0 test the loop can sleep 6001
        // times, about five minutes.
        int remaining = 300000;
        if(dataReportRequest == null) {
            return null;
        };
        if(this.reportService != null) {
        	// Cleared first so the loop waits for this request's result, not one left by an
        	// earlier call.
        	lastResult = null;
    	    new Thread(new ReportTask(this, dataReportRequest)).start();
    	    // Wait for the background task to publish a result until the time budget runs out
    	    while((lastResult == null) && (remaining >= 0)) {
        		Thread.sleep(((long)interval));
            	remaining += -interval;
        	}
        }
		return lastResult;
	}
}
