package app.events.queue;

import app.core.events.SharePresenter.base.Queue;
import app.core.events.dispatch.queue.model.AppInfo;
import java.util.ArrayList;

/**
 * Queued items are ActionHandler, but push takes a batch of AppInfo.
 */
public interface EventSink extends Queue<ActionHandler> {

    public void push(ArrayList<AppInfo> data);
}
