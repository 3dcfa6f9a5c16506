/*
 * Stateless no-argument function whose shared INSTANCE builds a new ValueRange from the pairs 0 to
 * 100 and 4250 to 5750, a span centred on the 5000 that setTemperature measures from.
 */
package app.filter.effect;

import app.editor.filter.range.RangeFactory;
import app.editor.filter.range.ValueRange;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WhiteBalanceFilter$2 extends Lambda<ValueRange> implements Function0<ValueRange> {
    public static final WhiteBalanceFilter$2 INSTANCE = new WhiteBalanceFilter$2();

    public WhiteBalanceFilter$2() {
        super(0);
    }

    @Override
    public final ValueRange invoke() {
        return RangeFactory.create(0.0f, 100.0f, 4250.0f, 5750.0f);
    }
}
