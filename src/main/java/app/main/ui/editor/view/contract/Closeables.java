/*
 * Static helper whose one method accepts a Presenter and does nothing.
 */
package app.main.ui.editor.view.contract;

public final class Closeables {

	public static void apply(Presenter activity) {
		// Intentionally empty.
	}
	
}
