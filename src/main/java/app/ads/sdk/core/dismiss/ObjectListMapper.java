/*
 * Stateless function object that turns an arbitrary value into a token list by delegating to
 * ImageCompressor's token parser; holding no state, the shared INSTANCE can serve every caller.
 */
package app.ads.sdk.core.dismiss;

import app.ads.dismiss.ImageCompressor;
import app.ads.dismiss.Token;
import app.ads.sdk.core.model.TokenList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ObjectListMapper extends Lambda<TokenList<Token>> implements Function1<Object, TokenList<Token>> {

	public static final ObjectListMapper INSTANCE = new ObjectListMapper();

	@Override
	public final TokenList<Token> invoke(Object arg) {
		// Passes the shared ImageCompressor instance along with the untouched argument.
		return ImageCompressor.access$parseTokens(ImageCompressor.INSTANCE, arg);
	}

	public ObjectListMapper() {
		super(1);
	}
}
