/*
 * Static helper whose apply method accepts item options and has no effect.
 */
package app.main.ui.editor.view.contract;

public final class EmptyResult {

	public static void apply(ItemOptions options) {
		// Intentionally empty.
	}
}
