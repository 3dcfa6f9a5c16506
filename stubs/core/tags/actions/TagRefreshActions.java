// Stand-in for the event-sync SDK's tag-refresh action: the SDK's name is unknown, this one is the constant's own.
package core.tags.actions;

public final class TagRefreshActions {
    public static final String DELAY_ACTION = "core.tags.actions.TagRefreshActions.DELAY_ACTION";

    private TagRefreshActions() {
    }
}
