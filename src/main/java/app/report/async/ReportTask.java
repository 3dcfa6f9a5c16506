/*
 * Runs one report RPC off the caller's thread and publishes the outcome to DataReporter's static
 * lastResult, which DataReporter.reportData polls.
 */
package app.report.async;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import util.strings.StringUtils;
import app.shared.text.codec.StringDecoder;

public class ReportTask implements Runnable {
	public final DataReporter outer;
    public final DataReportRequest request;
    
    public ReportTask(final DataReporter outer, final DataReportRequest request) {
        this.outer = outer;
        this.request = request;
    }
    
	@Override
	public void run() {
		try {
    		DataReporter.setLastResult(DataReporter.getReportService(outer).reportData(this.request));
    		return;
    	}catch(final Throwable throwable) {
    		// Any throwable still yields a non-null result marked unsuccessful, with the stack
    		// trace in resultCode, so the waiting loop ends instead of running out its budget.
    		DataReporter.setLastResult(new DataReportResult());
	        DataReporter.getLastResult().success = false;
	        final DataReportResult lastResult = DataReporter.getLastResult();
	        lastResult.resultCode = new StringBuilder(StringDecoder.decode(""))
	                .append(StringUtils.stackTraceToString(throwable)).toString();
	        final StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
	        final String stackTraceToString = StringUtils.stackTraceToString(throwable);
	        sb.append(stackTraceToString);
            return;
		}
	}
}
