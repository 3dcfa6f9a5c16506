/*
 * A singleton function that passes every argument to ImageCompressor.access$parseValue, the same
 * call EventIdMapper makes, so both use one parser.
 */
package app.ads.dismiss;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EventNameMapper extends Lambda<String> implements Function1<Object, String> {
    public static final EventNameMapper INSTANCE = new EventNameMapper();

    public EventNameMapper() {
        super(1);
    }

    @Override
    public final String invoke(Object obj) {
        return ImageCompressor.access$parseValue(ImageCompressor.INSTANCE, obj);
    }
}
