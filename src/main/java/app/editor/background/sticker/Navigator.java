package app.editor.background.sticker;

import java.util.ArrayList;
import java.util.List;

import app.editor.core.ui.model.document.host.page.Page;
import app.editor.layer.BaseDrawable;

/**
 * The sticker pages as the user goes through them: the pages, the stack of the ids visited, and the
 * canvas's layers that the pages' stickers go on.
 */
public final class Navigator {
    public final List<Page> pages = new ArrayList<>();
    public List<BaseDrawable> layers;
    public List<String> stack = new ArrayList<>();
    public Page current;

    public void setLayers(List<BaseDrawable> layers, List<String> stack) {
        this.layers = layers;
        this.stack = stack;
    }

    /** The page to show: the one last pushed, or the first. */
    public Page createPage() {
        if (current == null && !pages.isEmpty()) {
            current = pages.get(0);
        }
        return current;
    }

    public void push(Page page) {
        current = page;
        stack.add(page.getId());
    }
}
