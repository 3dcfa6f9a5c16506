/*
 * Callback receiving a single action payload.
 */
package app.core.media.effect.render.listener;

public interface BasePage {
    void onAction(app.shared.ui.widget.panel.action.event.payload.ActionPayload listener);
}
