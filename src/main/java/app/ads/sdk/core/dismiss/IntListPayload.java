/*
 * Writes a code, the ids joined into one string and, unless skipExtra is set, an extra string into
 * a JSONObject passed to invoke. fill does the writing and passes any exception through unchanged.
 */
package app.ads.sdk.core.dismiss;

import java.util.List;

import org.json.JSONObject;

import common.core.base.util.StringDecoder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntListPayload extends Lambda implements Function1 {

	public final int code;
	public final List<Integer> ids;
	public final boolean skipExtra;
	public final String extra;

	@Override
	public Object invoke(Object obj) {
		this.fill((JSONObject) obj);
		return Unit.INSTANCE;
	}

	public final void fill(JSONObject body) {
		try {
			// The ids are joined with a decoded separator, no prefix or postfix, and limit -1 so
			// nothing is truncated. Three ids 1, 2 and 3 become "1", separator, "2", separator,
			// "3", and an empty list gives an empty string.
			body.put(StringDecoder.decode(""), this.code);
			// every argument after the separator keeps its default value
			body.put(StringDecoder.decode(""), CollectionsKt.joinToString(this.ids, StringDecoder.decode(""), "", "", -1, "...", null));
			// When skipExtra is true the extra key is left out entirely rather than written.
			if (!this.skipExtra) {
				body.put(StringDecoder.decode(""), this.extra);
			}

		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public IntListPayload(int code, List<Integer> ids, boolean skipExtra, String extra) {
		super(1);
		this.code = code;
		this.ids = ids;
		this.skipExtra = skipExtra;
		this.extra = extra;
	}

	// Rethrows any throwable, checked ones included, without wrapping it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
