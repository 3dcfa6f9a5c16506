/*
 * Stateless no-argument function whose shared INSTANCE builds a new ValueRange from the pairs 0 to
 * 100 and 0.5 to 1.0 on each call; VignetteFilter passes it on second.
 */
package app.filter.effect;

import app.editor.filter.range.RangeFactory;
import app.editor.filter.range.ValueRange;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VignetteFilter$2 extends Lambda<ValueRange> implements Function0<ValueRange> {
    public static final VignetteFilter$2 INSTANCE = new VignetteFilter$2();

    public VignetteFilter$2() {
        super(0);
    }

    @Override
    public final ValueRange invoke() {
        return RangeFactory.create(0.0f, 100.0f, 0.5f, 1.0f);
    }
}
