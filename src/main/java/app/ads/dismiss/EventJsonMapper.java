/*
 * A stateless singleton function that turns any object into a Result of PhotoPicker by passing it
 * to ImageCompressor.access$parseImages on ImageCompressor.INSTANCE.
 */
package app.ads.dismiss;

import app.ads.dismiss.core.model.Result;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EventJsonMapper extends Lambda<Result<PhotoPicker>> implements Function1<Object, Result<PhotoPicker>> {
    public static final EventJsonMapper INSTANCE = new EventJsonMapper();

    public EventJsonMapper() {
        super(1);
    }

    @Override
    public final Result<PhotoPicker> invoke(Object obj) {
        return ImageCompressor.access$parseImages(ImageCompressor.INSTANCE, obj);
    }
}
