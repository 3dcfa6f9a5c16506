package app.toolbar.handler.simple;

import app.toolbar.handler.AdParamsHolder;
import app.ui.menu.MenuItem;

/**
 * The handler of a tool that has no panel of its own kind.
 */
public class DefaultParamsHolder extends AdParamsHolder {
    public DefaultParamsHolder(MenuItem item) {
        addItem(item);
    }
}
