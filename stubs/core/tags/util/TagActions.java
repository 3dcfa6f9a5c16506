// Stand-in for the event-sync SDK's tag-update action: the SDK's name is unknown, this one is the constant's own.
package core.tags.util;

public final class TagActions {
    public static final String UPDATE_ACTION = "core.tags.util.TagActions.UPDATE_ACTION";

    private TagActions() {
    }
}
