/*
 * BaseEntry contract with apply, start, reset and release calls, integer level and speed setters,
 * and a PageEntry get and put pair.
 */
package app.cache.loader;

import app.common.base.BaseEntry;
import app.core.cache.engine.module.page.PageEntry;

public interface EffectSticker extends BaseEntry {
    void apply();

    void start();

    void setLevel(int v);

    void setSpeed(int v);

    void reset();

    PageEntry getEntry();

    void putEntry(PageEntry entry);

    void release();
}
