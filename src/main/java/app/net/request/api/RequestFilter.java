package app.net.request.api;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Sees a request before it goes (and may hand back another, or null to keep it) and its response after.
 */
public interface RequestFilter {
    Object applyRequest(Request request);

    void applyResponse(Response response);
}
