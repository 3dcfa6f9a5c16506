/*
 * Darkens a bottom texture toward a top texture with a color-burn formula in a GLSL fragment
 * shader kept as a Java string, and gives that source, a short label and the class's simple name
 * to the ShaderFilter base through three overridden getters. The shader samples uTexture0 as
 * bottom and uTexture1 as top, computes the burned color, then fades it in over the bottom by
 * uIntensity.
 */
package image.filter.blend;

import app.render.effect.blend.ShaderFilter;

public final class ColorBurnBlendFilter extends ShaderFilter {
    /**
     * Evaluated per instance through reflection, so it yields "ColorBurnBlendFilter" and follows
     * any rename of the class.
     */
    public final String simpleName = ColorBurnBlendFilter.class.getSimpleName();
    /**
     * A fixed label that differs from simpleName by dropping the Filter suffix.
     */
    public final String filterName = "ColorBurnBlend";
    /**
     * Fragments with top alpha under 0.003 return bottom unchanged. Otherwise temp is (1 - bottom)
     * / top clamped to 0..1, and the burn term 1 - temp is weighted by bottom alpha, with each
     * layer's leftover color added through the other's missing alpha, while bottom alpha is kept.
     * Example with both alphas 1, bottom 0.6 and top 0.8: temp = 0.4 / 0.8 = 0.5, so blend = 0.5.
     * uIntensity 0 gives bottom, 1 gives blend, and the last clamp holds the output to 0..1.
     */
    public final String fragmentShader = "\n" +
            "                precision mediump float;\n" +
            "                \n" +
            "                varying highp vec2 vTextureCoord0;\n" +
            "                varying highp vec2 vTextureCoord1;\n" +
            "    \n" +
            "                uniform sampler2D uTexture0;\n" +
            "                uniform sampler2D uTexture1;\n" +
            "     \n" +
            "                uniform float uIntensity;\n" +
            "     \n" +
            "                void main()\n" +
            "                {\n" +
            "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                                                \n" +
            "                    mediump vec3 whiteColor = vec3(1.0);\n" +
            "\n" +
            "                    vec4 blend;\n" +
            "                    vec3 temp = clamp((whiteColor - bottom.rgb) / top.rgb, vec3(0.0), vec3(1.0));\n" +
            "                    blend.rgb = (whiteColor - temp)*bottom.a + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a);\n" +
            "                    blend.a = bottom.a;\n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                    \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    @Override
    public String getFilterName() {
        return filterName;
    }

    @Override
    public String getSimpleName() {
        return simpleName;
    }
}
