package app.ads.sdk.core.model;

import app.ads.dismiss.core.model.Result;

/**
 * A list result of the image server's tokens.
 */
public class TokenList<T> extends Result<T> {
}
