/*
 * Static helper whose one method ignores the handler it receives.
 */
package app.main.ui.editor.view.contract;

public final class ClearTouchHandlers {

	public static void apply(final ClearTouchHandler handler) {
		// Intentionally empty.
	}
}
