/*
 * Saturation effect that passes its range supplier on, then stores the constructor value as the
 * saturation uniform, which later setSaturation calls overwrite.
 */
package app.filter.effect;

import app.editor.filter.core.ShaderParams;
import runtime.Suppliers;

public final class SaturationFilter extends BasePage {
    public SaturationFilter(float f) {
        super(new ClearTouchHandler(), null, 2, null);
        Suppliers.addRangeSupplier(SaturationFilter$1.INSTANCE);
        setSaturation(f);
    }

    public final void setSaturation(float f) {
        ShaderParams.setUniform(this, f, "saturation");
    }
}
