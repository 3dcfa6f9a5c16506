/*
 * Selects one blend shader by mode and feeds it an opacity. setBlendMode turns a BlendMode into a
 * shader name, looks that name up in the cache's index map, and stores the shader id along with
 * whether it is valid. onInit then finds the uIntensity uniform, and each onDraw sends the current
 * opacity to it. reset marks the shader invalid with the same -2 used when a name is missing.
 */
package app.filter.blend.mode;

import android.util.Log;

import java.util.Map;

import app.filter.blend.UniformUtils;

public final class BlendNode extends FlagFilter {

    public String tag = BlendNode.class.getSimpleName();

    /**
     * Returned by getFilterName; setBlendMode does not change it.
     */
    public String blendName = "NormalBlend";
    public float opacity = 1.0f;
    /**
     * Stays -1 until onInit runs.
     */
    public int intensityLocation = -1;

    @Override
    public String getName() {
        return tag;
    }

    /**
     * The returned names must match keys in the cache's index map. Normal, Dissolve and any mode
     * not listed, such as Hue or None, yield NormalBlend.
     */
    public final String blendName(BlendMode mode) {
        switch (mode) {
            case Darken:
                return "DarkenBlend";
            case Multiply:
                return "MultiplyBlend";
            case ColorBurn:
                return "ColorBurnBlend";
            case LinearBurn:
                return "LinearBurnBlend";
            case DarkerColor:
                return "DarkerColorBlend";
            case Lighten:
                return "LightenBlend";
            case Screen:
                return "ScreenBlend";
            case ColorDodge:
                return "ColorDodgeBlend";
            case LinearDodge:
                return "LinearDodgeBlend";
            case LighterColor:
                return "LighterColorBlend";
            case Overlay:
                return "OverlayBlend";
            case SoftLight:
                return "SoftLightBlend";
            case HardLight:
                return "HardLightBlend";
            case VividLight:
                return "VividLightBlend";
            case LinearLight:
                return "LinearLightBlend";
            case PinLight:
                return "PinLightBlend";
            case HardMix:
                return "HardMixBlend";
            case Difference:
                return "DifferenceBlend";
            case Exclusion:
                return "ExclusionBlend";
            case Subtract:
                return "SubtractBlend";
            case Divide:
                return "DivideBlend";
            case Saturation:
                return "SaturationBlend";
            case Color:
                return "ColorBlend";
            case Luminosity:
                return "LuminosityBlend";
            case Normal:
            case Dissolve:

            default: {
                return "NormalBlend";
            }
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        intensityLocation = getUniformLocation("uIntensity");
    }

    @Override
    public void onDraw() {
        super.onDraw();
        UniformUtils.setUniform(this, intensityLocation, opacity, null, 4, null);
    }

    public final void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    @Override
    public void reset() {
        // Uses -2, the same marker setBlendMode stores when a name has no cached shader.
        setShader(-2);
        setShaderValid(false);
    }

    public final void setBlendMode(BlendMode mode) {
        String name = blendName(mode);
        Map<String, Integer> names = getCache().getIndices();
        Integer value = names.get(name);
        // A missing name gives -2. For example, Hue maps to NormalBlend, and if NormalBlend is
        // absent from the map the shader becomes -2 and valid is false.
        int shader = null == value ? -2 : value.intValue();
        setShader(shader);
        // Only positive ids count as valid, so both 0 and the -2 marker are invalid.
        boolean valid = getShader() > 0;
        setShaderValid(valid);

        if (isDebug()) {
            String tip = getShader() > 0 ? "ok" : "not ok";
            Log.w("jdoe", "jdoe PUGLAllInOneBlendNode mode=" + mode + ", name=" + name + ", shader=" + getShader() + ", " + tip);
        }
    }

    @Override
    public String getFilterName() {
        return this.blendName;
    }
}
