package app.editor.background.sticker;

import app.editor.core.ui.model.document.host.page.Page;

/**
 * The page the sticker pages start from ({@code provider}), and the loader the pages show while they load.
 */
public final class PageHost {
    public Page provider;
    public PageLoader loader;
}
