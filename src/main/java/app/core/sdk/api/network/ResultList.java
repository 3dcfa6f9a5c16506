package app.core.sdk.api.network;

import app.ads.sdk.core.model.TokenList;

/**
 * The items of an image server reply.
 */
public class ResultList<T> extends TokenList<T> {
}
