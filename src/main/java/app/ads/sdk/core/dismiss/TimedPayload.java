/*
 * Fills a JSONObject passed to invoke with a timestamp in seconds, a new UUID, the name unless
 * flag is set, and the level. The name, flag and level come from the constructor, while the
 * timestamp and UUID are generated fresh on each fill. Any exception is rethrown as is.
 */
package app.ads.sdk.core.dismiss;

import java.util.UUID;

import org.json.JSONObject;

import common.core.base.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimedPayload extends Lambda implements Function1 {

	public final boolean flag;
	public final String name;
	public final int level;

	@Override
	public Object invoke(Object obj) {
		this.fill((JSONObject) obj);
		return Unit.INSTANCE;
	}

	public final void fill(JSONObject body) {
		try {
			// Long division drops the milliseconds, so 12999 ms becomes 12.
			body.put(StringDecoder.decode(""), System.currentTimeMillis() / 1000);
			body.put(StringDecoder.decode(""), UUID.randomUUID().toString());
			// A true flag omits the name key altogether, while level is written either way.
			if (!this.flag) {
				body.put(StringDecoder.decode(""
				), this.name);
			}
			body.put(StringDecoder.decode(""), this.level);

		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public TimedPayload(boolean flag, String name, int level) {
		super(1);
		this.flag = flag;
		this.name = name;
		this.level = level;
	}

	// Rethrows any throwable, checked ones included, without wrapping it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
