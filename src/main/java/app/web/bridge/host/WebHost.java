package app.web.bridge.host;

/**
 * The host of a web page that a JS engine attaches to.
 */
public interface WebHost {
}
