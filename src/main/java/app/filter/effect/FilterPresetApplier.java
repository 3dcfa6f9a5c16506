/*
 * Applies a preset through apply, with a static helper that fills in an omitted boolean before
 * forwarding the call.
 */
package app.filter.effect;

import app.editor.filter.core.ToneParams;

public interface FilterPresetApplier {
    void apply(int i, ToneParams toneParams, boolean z);

    public static final class DefaultImpls {
        public static void apply$default(FilterPresetApplier filterPresetApplier, int i, ToneParams toneParams, boolean z, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: filter");
            } else if ((i2 & 4) != 0) {
                z = true;
            }
            filterPresetApplier.apply(i, toneParams, z);
        }
    }
}
