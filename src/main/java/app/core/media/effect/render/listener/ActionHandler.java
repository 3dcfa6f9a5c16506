/*
 * Callback receiving an action name, its position among totalCount items, and a payload.
 */
package app.core.media.effect.render.listener;

public interface ActionHandler {
    void dispatch(int currentIndex, int totalCount, String action,
                  app.shared.ui.widget.panel.action.event.payload.ActionPayload listener);
}
