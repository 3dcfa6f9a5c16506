package app.shared.ui.widget.panel.action.event.payload;

/**
 * What a panel's action carries.
 */
public class ActionPayload {
}
