package app.ads.nativead;

/**
 * A native ad.
 */
public final class BasePage {
}
