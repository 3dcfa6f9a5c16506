// Stand-in for the material server's page requests: it keeps the ids asked for and answers nothing.
package app.data.core.page.request.core;

import java.util.ArrayList;
import java.util.List;

public final class RequestQueue {
    private static final List<String> REQUESTS = new ArrayList<>();

    private RequestQueue() {
    }

    public static synchronized void addRequest(String id) {
        REQUESTS.add(id);
    }
}
