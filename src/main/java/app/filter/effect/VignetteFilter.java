/*
 * Vignette effect with two shader uniforms: the constructor passes on both range suppliers, then
 * writes innerRadius from its first argument and alpha from its second, and each setter overwrites
 * one uniform by name.
 */
package app.filter.effect;

import app.editor.filter.core.ShaderParams;
import runtime.Suppliers;

public final class VignetteFilter extends BasePage {
    public VignetteFilter(float f, float f2) {
        super(new DialogHost(), null, 2, null);
        Suppliers.addRangeSupplier(VignetteFilter$1.INSTANCE);
        Suppliers.addRangeSupplier(VignetteFilter$2.INSTANCE);
        setInnerRadius(f);
        setAlpha(f2);
    }

    public final void setAlpha(float value) {
        ShaderParams.setUniform(this, value, "alpha");
    }

    public final void setInnerRadius(float value) {
        ShaderParams.setUniform(this, value, "innerRadius");
    }
}
