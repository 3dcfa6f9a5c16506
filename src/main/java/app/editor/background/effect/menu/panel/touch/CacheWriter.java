package app.editor.background.effect.menu.panel.touch;

import app.toolbar.handler.AdParamsHolder;

/**
 * The handler of the cache side tool, by its side tool kind.
 */
public class CacheWriter extends AdParamsHolder {
    public final int kind;

    public CacheWriter(int kind) {
        this.kind = kind;
    }
}
