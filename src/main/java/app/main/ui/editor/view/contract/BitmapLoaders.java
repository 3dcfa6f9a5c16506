/*
 * Holds a static helper for a bitmap loader.
 */
package app.main.ui.editor.view.contract;

public final class BitmapLoaders {

	/**
	 * The body is empty, so the loader and order are ignored.
	 */
	public static void apply(BitmapLoader loader, final int order) {
		// Intentionally empty.
	}
	
}
