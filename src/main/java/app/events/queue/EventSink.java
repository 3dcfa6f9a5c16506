package app.events.queue;

import app.core.events.SharePresenter.base.Queue;
import app.module.share.common.ui.SharePresenter;
import app.module.share.common.ui.model.AppInfo;
import java.util.ArrayList;

/**
 * The share picker's view: it is handed its SharePresenter, and push takes a batch of AppInfo.
 */
public interface EventSink extends Queue<SharePresenter> {

    public void push(ArrayList<AppInfo> data);
}
