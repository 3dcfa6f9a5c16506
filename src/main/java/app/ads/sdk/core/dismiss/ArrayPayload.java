/*
 * Fills a caller-supplied JSON object with an event body. The constructor captures five values,
 * and each call to invoke casts its argument to a JSONObject and hands it to fill. fill writes
 * those values, plus a fresh timestamp in seconds and a random UUID, under decoded keys. Any
 * exception from put is rethrown unchanged, so a failure can leave the object partly filled.
 */
package app.ads.sdk.core.dismiss;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import common.core.base.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArrayPayload extends Lambda implements Function1 {

	public final int code;
	public final String title;
	public final JSONArray items;
	public final String source;
	public final String device;

	@Override
	public Object invoke(Object obj) {
		this.fill((JSONObject) obj);
		return Unit.INSTANCE;
	}

	public final void fill(JSONObject body) {
		try {
			body.put(StringDecoder.decode(""
			), this.code);
			body.put(StringDecoder.decode(""
			), this.title);
			long now = System.currentTimeMillis();
			// Long division truncates milliseconds to whole seconds, so 12345 ms becomes 12.
			body.put(StringDecoder.decode(""), now / (long) 1000);
			// A new UUID is made on every call, so two fills from the same instance carry
			// different identifiers.
			UUID uuid = UUID.randomUUID();
			body.put(StringDecoder.decode(""
			), uuid.toString());
			body.put(StringDecoder.decode(""
			), this.items);
			body.put(StringDecoder.decode(""
			), this.source);
			body.put(StringDecoder.decode(""
			), this.device);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public ArrayPayload(int code, String title, JSONArray items, String source, String device) {
		super(1);
		this.code = code;
		this.title = title;
		this.items = items;
		this.source = source;
		this.device = device;
	}

	// Rethrows any throwable, checked ones included, without wrapping it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
