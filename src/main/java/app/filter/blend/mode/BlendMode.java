/*
 * Lists the blend modes a caller can choose. BlendNode maps each mode to a shader name, and
 * Normal, Dissolve, Hue and None all fall back to the normal blend.
 */
package app.filter.blend.mode;

public enum BlendMode
{
    Normal,
    Screen,
    Darken,
    Lighten,
    LinearBurn,
    Dissolve,
    Multiply,
    ColorBurn,
    DarkerColor,
    ColorDodge,
    LinearDodge,
    LighterColor,
    Overlay,
    SoftLight,
    HardLight,
    VividLight,
    LinearLight,
    PinLight,
    HardMix,
    Difference,
    Exclusion,
    Subtract,
    Divide,
    Hue,
    Saturation,
    Color,
    Luminosity,
    None;

    /**
     * Builds a new array on each call, in the same order as the constants, so a caller may change
     * it freely. A constant added to the enum does not appear here unless it is also listed.
     */
    public static final BlendMode[] allModes()
    {
        return new BlendMode[]{
                Normal,
                Screen,
                Darken,
                Lighten,
                LinearBurn,
                Dissolve,
                Multiply,
                ColorBurn,
                DarkerColor,
                ColorDodge,
                LinearDodge,
                LighterColor,
                Overlay,
                SoftLight,
                HardLight,
                VividLight,
                LinearLight,
                PinLight,
                HardMix,
                Difference,
                Exclusion,
                Subtract,
                Divide,
                Hue,
                Saturation,
                Color,
                Luminosity,
                None
        };
    }
}
