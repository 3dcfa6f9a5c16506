package app.editor.filter.range;

/**
 * Makes the slider ranges of the adjust filters.
 */
public final class RangeFactory {
    private RangeFactory() {
    }

    public static ValueRange create(float uiMin, float uiMax, float min, float max) {
        return new ValueRange(uiMin, uiMax, min, max);
    }
}
