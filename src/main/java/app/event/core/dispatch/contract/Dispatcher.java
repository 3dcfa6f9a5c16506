/*
 * Declares a contract for showing a list of MediaItem2 entries under a string key with a Listener,
 * reporting whether it is active, mapping keys to strings, and receiving per-item actions and
 * selections.
 */
package app.event.core.dispatch.contract;

import java.util.List;

import app.spiral.menu.Listener;
import app.ads.dismiss.MediaItem2;

public interface Dispatcher {
    void show(String key, List<MediaItem2> items, Listener listener, boolean flag);
    boolean isActive();
    String resolve(String key);
    void onAction(String key, MediaItem2 item, boolean flag, String first, String second, String third, String fourth);
    String lookup(String key);
    void onItemSelected(String key, MediaItem2 item, boolean flag, String first, String second);
}
