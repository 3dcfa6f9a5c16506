package app.web.bridge;

import org.json.JSONObject;

import app.web.bridge.ActionHandler;

/**
 * 回调接口
 */
public interface JsHandler {
    /**
     * 处理接口请求
     */
    String handle(String callbackId, JSONObject paramsJson, ActionHandler jsInterface);
}
