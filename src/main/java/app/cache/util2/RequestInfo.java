/*
 * Builds and reads the JSON request envelope used by the report network layer. buildParams turns
 * buildInfo's ReportInfo, the session id, a time offset, the formatted current time, the source
 * and two signatures into one JSON string stored under KEY_REQUEST, and mergeParams then adds
 * common parameters to such a map. getJsonObject parses a nested JSON string out of a request, and
 * putJsonObject attaches a data object to one. Failures are logged through ByteCodec.logError and
 * swallowed, so callers get null, nothing, or a partly filled map instead of an exception.
 */
package app.cache.util2;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.codec.core.text.StringDecoder;
import app.sdk.core.report.info.ReportInfo;
import app.report.device.ByteCodec;
import app.sdk.core.report.net.Callback;
import app.sdk.core.report.net.Header;
import app.sdk.core.report.net.Request;
import app.sdk.core.report.params.ParamsBuilder;
import app.sdk.core.report.session.ContextHolder;
import app.report.session.ReportSession;
import app.sdk.core.report.sign.Signer;

// 网络请求基础信息
public class RequestInfo {
    /**
     * These keys are decoded once, when the class loads. KEY_REQUEST names the entry buildParams
     * fills, getJsonObject reads KEY_DATA and putJsonObject writes KEY_EXTRA.
     */
    public static final String KEY_REQUEST = StringDecoder.decode("");
    public static final String KEY_EXTRA = StringDecoder.decode("");
    public static final String KEY_DATA = StringDecoder.decode("");

    /**
     * 获取网络请求中的数据
     */
    public static JSONObject getJsonObject(ReportSession session, JSONObject request) {
        if (request == null) {
            return null;
        }
        // optString gives an empty string for a missing key, so a missing field and an empty one
        // both end in a null return.
        String dataJson = request.optString(KEY_DATA);
        try {
            if (!TextUtils.isEmpty(dataJson)) {
                return new JSONObject(dataJson);
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and the caller gets null just as for a null request.
            ByteCodec.logError(session, StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        return null;
    }

    /**
     * 设置本次请求需要上传的数据
     */
    public static void putJsonObject(ReportSession session, JSONObject request, JSONObject data) {
        if (request != null && data != null) {
            try {
                // putOpt stores data as a nested object, not as a string.
                request.putOpt(KEY_EXTRA, data);
            } catch (JSONException e) {
                ByteCodec.logError(session, StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }
    }

    /**
     * 构建网络请求基本信息：包含本次请求基本信息与公共参数
     */
    public static HashMap<String, String> buildParams(ReportSession session) {
        HashMap<String, String> map = new HashMap<>();
        try {
            // buildInfo may return null, and the info field below then becomes an empty string.
            ReportInfo requestInfo = RequestInfo.buildInfo();
            JSONObject requestJson = new JSONObject();
            // Without a session or its context, this falls back to the application context from
            // ContextHolder, so both signers still get a context.
            Context context = session != null ? session.getAppContext() : null;
            if (context == null) {
                context = ContextHolder.getInstance().getApplication().getApplicationContext();
            }
            String androidHashCode = RequestHelper.sign(session, context);
            String androidMessageCode = Signer.sign(session, context);
            requestJson.put(StringDecoder.decode(""), requestInfo != null ? requestInfo.toJson() : "");
            requestJson.put(StringDecoder.decode(""), session != null ? session.sessionId : "");
            requestJson.put(StringDecoder.decode(""), String.valueOf(RequestHelper.getTimeOffset()));
            requestJson.put(StringDecoder.decode(""), String.valueOf(RequestHelper.formatTime(RequestHelper.currentTime())));
            requestJson.put(StringDecoder.decode(""), String.valueOf(session != null ? session.source : StringDecoder.decode("")));
            requestJson.put(StringDecoder.decode(""), androidHashCode);
            requestJson.put(StringDecoder.decode(""), androidMessageCode);
            // The map is written only after every field succeeds, so an exception earlier leaves
            // it empty.
            map.put(KEY_REQUEST, requestJson.toString());
            // log
            String message = (requestInfo == null ? "" : requestInfo.toJson()) + StringDecoder.decode("") + androidHashCode;
            ByteCodec.write(session, StringDecoder.decode(""), StringDecoder.decode(""), message);
        } catch (Exception e) {
            ByteCodec.logError(session, StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        return map;
    }

    /**
     * 合并公共参数
     */
    public static void mergeParams(ReportSession session, HashMap<String, String> originParams) {
        // Common parameters are rebuilt on each call, and if either side is null nothing is
        // merged.
        JSONObject commonParams = ParamsBuilder.getInstance().build();
        if (originParams != null && commonParams != null) {
            // This value is only logged, and the merge below copies the full set.
            String oaid = commonParams.optString(StringDecoder.decode(""));
            ByteCodec.write(session, StringDecoder.decode(""), StringDecoder.decode(""), oaid);
            // putAll overwrites keys already in originParams, so common parameters win on a clash.
            originParams.putAll(RequestHelper.toMap(commonParams));
        }
    }

    /**
     * 本次的网络请求信息
     */
    public static ReportInfo buildInfo() {
        String finalAction = StringDecoder.decode("");
        try {
            // The encode result is cast to short, which keeps only its low 16 bits.
            return Request.build(
                    finalAction,
                    System.currentTimeMillis(),
                    new Header(ContextHolder.getInstance().getAppId()),
                    (short) ByteCodec.Codec.encode(ContextHolder.getInstance().getApplication()),
                    new Callback()
            );
        } catch (Exception e) {
            // If building fails this falls back to Request.getDefault(), and returns null if that
            // also throws.
            try {
                return Request.getDefault();
            } catch (Exception e1) {
                return null;
            }
        }
    }
}
