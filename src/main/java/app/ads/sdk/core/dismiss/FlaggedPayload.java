/*
 * Writes a code into a JSONObject passed to invoke, and also a text value unless hidden is set.
 * The instance only holds the values, fill does the writing, and any failure from put is rethrown
 * unchanged.
 */
package app.ads.sdk.core.dismiss;

import org.json.JSONObject;

import common.core.base.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FlaggedPayload extends Lambda implements Function1 {

	public final int code;
	public final boolean hidden;
	public final String text;

	@Override
	public Object invoke(Object obj) {
		this.fill((JSONObject) obj);
		return Unit.INSTANCE;
	}

	public final void fill(JSONObject body) {
		try {
			body.put(StringDecoder.decode(""), this.code);
			// When hidden is true the text key is never put, so the body holds only the code.
			if (!this.hidden) {
				body.put(StringDecoder.decode(""), this.text);
			}

		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public FlaggedPayload(int code, boolean hidden, String text) {
		super(1);
		this.code = code;
		this.hidden = hidden;
		this.text = text;
	}

	// Rethrows any throwable, checked ones included, without wrapping it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
