/*
 * Contract for a BaseEntry that resets and gets or puts a PageEntry.
 */
package app.cache.loader;

import app.common.base.BaseEntry;
import app.core.cache.engine.module.page.PageEntry;

public interface BaseActivity extends BaseEntry {
    void reset();

    PageEntry getEntry();

    void putEntry(PageEntry entry);
}
