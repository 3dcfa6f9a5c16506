// Stand-in for the sign-in SDK's touch-handler interface; it has no members.
package sdk.core.base.settings.api;

public interface ClearTouchHandler {
}
