/*
 * Stateless function that maps any value to a String by passing it, with the shared
 * ImageCompressor instance, to parseValue; INSTANCE can be reused by every caller.
 */
package app.ads.sdk.core.dismiss;

import app.ads.dismiss.ImageCompressor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringValueMapper extends Lambda<String> implements Function1<Object, String> {

	public static final StringValueMapper INSTANCE = new StringValueMapper();

	@Override
	public final String invoke(Object arg) {
		return ImageCompressor.access$parseValue(ImageCompressor.INSTANCE, arg);
	}

	public StringValueMapper() {
		super(1);
	}
}
