package app.ui.editor.canvas.model.overlay.tip;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The tips that the canvas shows.
 */
public final class ItemCatalog {
    public static final Collection<TipView> pool = new ArrayList<>();

    private ItemCatalog() {
    }
}
