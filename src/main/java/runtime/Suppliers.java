package runtime;

import java.util.ArrayList;
import java.util.List;

import app.editor.filter.range.ValueRange;

import kotlin.jvm.functions.Function0;

/**
 * The slider ranges that the adjust filters register, in the order they register them.
 */
public final class Suppliers {
    private static final List<Function0<ValueRange>> RANGES = new ArrayList<>();

    private Suppliers() {
    }

    public static void addRangeSupplier(Function0<ValueRange> supplier) {
        RANGES.add(supplier);
    }
}
