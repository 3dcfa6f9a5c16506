/*
 * Stateless no-argument function whose shared INSTANCE builds a new ValueRange from the pairs 0 to
 * 100 and 0.4 to 0.8 on each call; VignetteFilter passes it on first.
 */
package app.filter.effect;

import app.editor.filter.range.RangeFactory;
import app.editor.filter.range.ValueRange;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VignetteFilter$1 extends Lambda<ValueRange> implements Function0<ValueRange> {
    public static final VignetteFilter$1 INSTANCE = new VignetteFilter$1();

    public VignetteFilter$1() {
        super(0);
    }

    @Override
    public final ValueRange invoke() {
        return RangeFactory.create(0.0f, 100.0f, 0.4f, 0.8f);
    }
}
