/*
 * A stateless singleton function that turns any object into a String by passing it to
 * ImageCompressor.access$parseValue on ImageCompressor.INSTANCE.
 */
package app.ads.dismiss;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EventIdMapper extends Lambda<String> implements Function1<Object, String> {
    public static final EventIdMapper INSTANCE = new EventIdMapper();

    public EventIdMapper() {
        super(1);
    }

    @Override
    public final String invoke(Object obj) {
        return ImageCompressor.access$parseValue(ImageCompressor.INSTANCE, obj);
    }
}
