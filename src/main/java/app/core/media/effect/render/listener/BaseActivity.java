/*
 * Callback receiving an event type string and the View it concerns.
 */
package app.core.media.effect.render.listener;

import android.view.View;

public interface BaseActivity {
    void onViewEvent(String eventType, View view);
}
