/*
 * Provides a divide blend fragment shader that divides each color channel of the bottom
 * (uTexture0) by the top (uTexture1) in premultiplied form, then mixes the result over the bottom
 * by uIntensity. Its alpha is the union of both alphas rather than the bottom's alone. The
 * constructor stores the source, and the overrides return it with the blend and simple names.
 */
package image.filter.blend;

import app.render.effect.blend.ShaderFilter;

public final class DivideBlendFilter extends ShaderFilter {
    public final String simpleName = DivideBlendFilter.class.getSimpleName();
    public final String blendName = "DivideBlend";
    /**
     * Set once by the constructor and returned unchanged by getFragmentShader.
     */
    public final String fragmentShader;

    public DivideBlendFilter() {
        // Per channel, when bottom/top exceeds bottom.a/top.a, the quotient is saturated to
        // top.a*bottom.a; otherwise it is bottom*top.a²/top. Both branches add top*(1 - bottom.a)
        // + bottom*(1 - top.a) for the uncovered parts. Opaque examples: bottom 0.3 over top 0.6
        // gives 0.5, while bottom 0.8 over top 0.4 has a ratio of 2, above 1, so the channel
        // becomes 1.0. Result alpha is top.a + bottom.a - top.a*bottom.a, so 0.5 and 0.5 give
        // 0.75, before the uIntensity mix and the [0, 1] clamp.
        fragmentShader = "\n" +
                "                precision mediump float;\n" +
                "                 \n" +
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
                "                              \n" +
                "                    mediump float ra;\n" +
                "                    if (top.a == 0.0 || ((bottom.r / top.r) > (bottom.a / top.a)))\n" +
                "                        ra = top.a * bottom.a + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
                "                    else\n" +
                "                        ra = (bottom.r * top.a * top.a) / top.r + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
                "                        \n" +
                "                    mediump float ga;\n" +
                "                    if (top.a == 0.0 || ((bottom.g / top.g) > (bottom.a / top.a)))\n" +
                "                        ga = top.a * bottom.a + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
                "                    else\n" +
                "                        ga = (bottom.g * top.a * top.a) / top.g + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
                "    \n" +
                "                    mediump float ba;\n" +
                "                    if (top.a == 0.0 || ((bottom.b / top.b) > (bottom.a / top.a)))\n" +
                "                        ba = top.a * bottom.a + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n" +
                "                    else\n" +
                "                        ba = (bottom.b * top.a * top.a) / top.b + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n" +
                "    \n" +
                "                    mediump float a = top.a + bottom.a - top.a * bottom.a;\n" +
                "       \n" +
                "                    vec4 blend = vec4(ra, ga, ba, a);\n" +
                "                    \n" +
                "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
                "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
                "                            \n" +
                "                    gl_FragColor = final;                    \n" +
                "                }\n" +
                "                ";
    }

    /**
     * Returns the shader declaring uTexture0, uTexture1 and uIntensity; an intensity of 0 yields
     * the bottom and 1 yields the full blend.
     */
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
