/*
 * Stateless no-argument function whose shared INSTANCE builds a new ValueRange from the pairs 0 to
 * 100 and 0 to 1; WhiteBalanceFilter passes it on after the temperature supplier.
 */
package app.filter.effect;

import app.editor.filter.range.RangeFactory;
import app.editor.filter.range.ValueRange;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WhiteBalanceFilter$1 extends Lambda<ValueRange> implements Function0<ValueRange> {
    public static final WhiteBalanceFilter$1 INSTANCE = new WhiteBalanceFilter$1();

    public WhiteBalanceFilter$1() {
        super(0);
    }

    @Override
    public final ValueRange invoke() {
        return RangeFactory.create(0.0f, 100.0f, 0.0f, 1.0f);
    }
}
