package app.ads.config;

/**
 * The config of an ad of type {@code T}.
 */
public final class AdSettings<T> {
}
