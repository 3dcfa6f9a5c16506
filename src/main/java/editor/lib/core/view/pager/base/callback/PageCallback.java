package editor.lib.core.view.pager.base.callback;

/**
 * Hears the pages of a pager: scrolls and the page selected.
 */
public interface PageCallback {
    void onPageScrolled(int position, float offset, int offsetPixels);

    void onPageSelected(int position);
}
