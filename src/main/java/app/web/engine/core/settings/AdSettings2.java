package app.web.engine.core.settings;

/**
 * Settings of a page's bridge; the app sets none.
 */
public final class AdSettings2 {
}
