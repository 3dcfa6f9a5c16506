/*
 * Holds the GLSL ES source of a color dodge fragment shader and exposes it, with a fixed blend
 * name and the class's simple name, through three ShaderFilter overrides. The shader reads a
 * bottom color from uTexture0 and a top color from uTexture1 and blends them per fragment. It then
 * mixes the blend back over the bottom by uIntensity and clamps the result to [0, 1].
 */
package image.filter.blend;

import app.render.effect.blend.ShaderFilter;

public final class ColorDodgeBlendFilter extends ShaderFilter {
    public final String simpleName = ColorDodgeBlendFilter.class.getSimpleName();
    public final String blendName = "ColorDodgeBlend";
    /**
     * Assigned once in the constructor, so every getFragmentShader call returns the same string.
     */
    public final String fragmentShader;

    public ColorDodgeBlendFilter() {
        // Top texels with alpha under 0.003 return the bottom as is. Per channel, step selects
        // secondBlendColor when top.rgb*bottom.a + bottom.rgb*top.a is at most top.a*bottom.a, and
        // firstBlendColor otherwise. The un-premultiplied top is capped at 0.99 so that 1.0 -
        // overlayRGB stays above zero. Opaque example: top 0.5 and bottom 0.4 sum to 0.9, not
        // above 1, so the channel is 0.4 / 0.5 = 0.8; with bottom 0.6 the sum is 1.1, which picks
        // firstBlendColor, 1.0. Alpha stays the bottom's.
        fragmentShader = "\n" +
                "                precision mediump float;\n" +
                "     \n" +
                "                varying highp vec2 vTextureCoord0;\n" +
                "                varying highp vec2 vTextureCoord1;\n" +
                "     \n" +
                "                uniform sampler2D uTexture0;\n" +
                "                uniform sampler2D uTexture1;\n" +
                "     \n" +
                "                uniform float uIntensity;\n" +
                "     \n" +
                "                void main()\n" +
                "                {\n" +
                "                    vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
                "                    vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
                "                    \n" +
                "                    if (0.003 > top.a) {\n" +
                "                        gl_FragColor = bottom;\n" +
                "                        return;\n" +
                "                    }\n" +
                "                               \n" +
                "                    vec3 baseOverlayAlphaProduct = vec3(top.a * bottom.a);\n" +
                "                    vec3 rightHandProduct = top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a);\n" +
                "         \n" +
                "                    vec3 firstBlendColor = baseOverlayAlphaProduct + rightHandProduct;\n" +
                "                    vec3 overlayRGB = clamp((top.rgb / clamp(top.a, 0.01, 1.0)) * step(0.0, top.a), 0.0, 0.99);\n" +
                "         \n" +
                "                    vec3 secondBlendColor = (bottom.rgb * top.a) / (1.0 - overlayRGB) + rightHandProduct;\n" +
                "         \n" +
                "                    vec3 colorChoice = step((top.rgb * bottom.a + bottom.rgb * top.a), baseOverlayAlphaProduct);\n" +
                "         \n" +
                "                    vec4 blend = vec4(mix(firstBlendColor, secondBlendColor, colorChoice), bottom.a);\n" +
                "                    \n" +
                "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
                "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
                "        \n" +
                "                    gl_FragColor = final;\n" +
                "                }\n" +
                "                ";
    }

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    @Override
    public String getBlendName() {
        return blendName;
    }

    @Override
    public String getSimpleName() {
        return simpleName;
    }
}
