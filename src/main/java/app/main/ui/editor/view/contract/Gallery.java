/*
 * Declares a gallery contract with start, stop, pause, resume and recycle calls. It also keeps a
 * list of gallery loaders that can be added, removed or bound, and it exposes its layer and
 * timeline.
 */
package app.main.ui.editor.view.contract;

import java.util.List;

import app.main.ui.editor.gallery.loader.GalleryLoader;
import app.main.ui.editor.layer.LayerElement;
import app.main.ui.editor.view.timeline.Timeline;

public interface Gallery extends app.base.mvp.BaseItem {

	void onShow();

	void start();

	void stop();

	void pause();

	void bindLoader(GalleryLoader loader);

	void resume();

	void recycle();

	List<GalleryLoader> getLoaders();

	LayerElement getLayer();

	/**
	 * Redeclared from the supertype with the same signature.
	 */
	@Override
	void onHide();

	void addLoader(GalleryLoader loader);

	Timeline getTimeline();

	void removeLoader(GalleryLoader loader);

}
