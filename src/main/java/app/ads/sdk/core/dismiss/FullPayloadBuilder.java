/*
 * Builds a full event body in a JSONObject passed to invoke. fill writes the code, name, channel,
 * version, a timestamp in seconds, a new UUID, device and tag, then adds the quad's JSON wrapped
 * in an array. All values are fixed at construction except the timestamp and UUID, which change on
 * each call. A thrown exception stops the writes partway and propagates unchanged.
 */
package app.ads.sdk.core.dismiss;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.dismiss.IntQuad;

import common.core.base.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FullPayloadBuilder extends Lambda implements Function1 {

	public final int code;
	public final String name;
	public final String channel;
	public final String version;
	public final String device;
	public final String tag;
	public final IntQuad quad;

	@Override
	public Object invoke(Object obj) {
		this.fill((JSONObject) obj);
		return Unit.INSTANCE;
	}

	public final void fill(JSONObject body) {
		try {
			body.put(StringDecoder.decode(""), this.code);
			body.put(StringDecoder.decode(""), this.name);
			body.put(StringDecoder.decode(""), this.channel);
			body.put(StringDecoder.decode(""), this.version);
			long now = System.currentTimeMillis();
			// Long division by 1000 drops the milliseconds, e.g. 12345 ms gives 12.
			body.put(StringDecoder.decode("")
			        , now / (long) 1000);
			UUID uuid = UUID.randomUUID();
			body.put(StringDecoder.decode(""), uuid.toString());
			body.put(StringDecoder.decode(""), this.device);
			body.put(StringDecoder.decode(""), this.tag);
			// The array holds exactly one element, the quad's JSON form, so the receiver gets a
			// list even for a single entry.
			JSONArray array = new JSONArray();
			array.put(this.quad.toJson());
			body.put(StringDecoder.decode(""), array);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public FullPayloadBuilder(int code, String name, String channel, String version
	                   , String device, String tag, IntQuad quad) {
		super(1);
		this.code = code;
		this.name = name;
		this.channel = channel;
		this.version = version;
		this.device = device;
		this.tag = tag;
		this.quad = quad;
	}

	// Rethrows any throwable, checked ones included, without wrapping it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
