package app.common.ui.core.tracker;

/**
 * The class that the app-start set-up hands to the component SDK ({@code ComponentInitializer.init}); its role is
 * unknown.
 */
public final class ActionTracker {
    private ActionTracker() {
    }
}
