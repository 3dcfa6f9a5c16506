/*
 * White-balance effect whose constructor passes on two range suppliers, then sets the temperature
 * and tint uniforms; tint is stored as given, temperature as a scaled offset.
 */
package app.filter.effect;

import app.editor.filter.core.ShaderParams;
import runtime.Suppliers;

public final class WhiteBalanceFilter extends BasePage {
    public WhiteBalanceFilter(float f, float f2) {
        super(new ItemCatalog(), null, 2, null);
        Suppliers.addRangeSupplier(WhiteBalanceFilter$2.INSTANCE);
        Suppliers.addRangeSupplier(WhiteBalanceFilter$1.INSTANCE);
        setTemperature(f);
        setTint(f2);
    }

    /**
     * For example, 4500 gives -500 * 0.0004 = -0.2, while 5500 gives 500 * 0.00006 = 0.03.
     */
    public final void setTemperature(float value) {
        // Offset from 5000 K, scaled more strongly below 5000 than above it
        ShaderParams.setUniform(this, (value - 5000.0f) * (value < 5000.0f ? 0.0004f : 0.00006f), "temperature");
    }

    public final void setTint(float value) {
        ShaderParams.setUniform(this, value, "tint");
    }
}
