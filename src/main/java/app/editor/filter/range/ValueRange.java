package app.editor.filter.range;

/**
 * A slider's value range and the filter parameter's range that it stands for.
 */
public final class ValueRange {
    public final float uiMin;
    public final float uiMax;
    public final float min;
    public final float max;

    public ValueRange(float uiMin, float uiMax, float min, float max) {
        this.uiMin = uiMin;
        this.uiMax = uiMax;
        this.min = min;
        this.max = max;
    }
}
