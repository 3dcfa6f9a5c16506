package app.web.bridge;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the network for a page: its state now and on each change.
 */
public final class PageClient {
    private Context context;
    private BroadcastReceiver receiver;

    /** Tells the handler the network's state (the active network's type, -1 offline) now and on each change. */
    @SuppressWarnings("deprecation")
    public void checkNetwork(Context context, WebChromeHandler handler) {
        this.context = context;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                ConnectivityManager manager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
                handler.onNetworkStatus(info != null && info.isConnected() ? info.getType() : -1);
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The page's view leaves this activity: stop watching there. */
    public void setActivity(Activity activity) {
        if (receiver != null && activity == context) {
            activity.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
