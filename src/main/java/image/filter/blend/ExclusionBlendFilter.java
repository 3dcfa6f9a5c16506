/*
 * Defines an exclusion blend fragment shader over a bottom texture (uTexture0) and a top texture
 * (uTexture1), exposing its source, blend name and simple name through the ShaderFilter overrides.
 * The output keeps the bottom's alpha, is mixed with the bottom by uIntensity and is clamped to
 * [0, 1].
 */
package image.filter.blend;

import app.render.effect.blend.ShaderFilter;

public final class ExclusionBlendFilter extends ShaderFilter {
    public final String simpleName = ExclusionBlendFilter.class.getSimpleName();
    public final String blendName = "ExclusionBlend";
    /**
     * Filled in by the constructor and never changed afterwards.
     */
    public final String fragmentShader;

    public ExclusionBlendFilter() {
        // For opaque inputs the color reduces to top + bottom - 2*top*bottom. For example, top
        // 0.25 and bottom 0.5 give 0.25 + 0.5 - 0.25 = 0.5, and two values of 1.0 give 0. With
        // partial alpha, each input is scaled by the other's alpha and the uncovered parts are
        // added. Top alpha under 0.003 returns the bottom untouched.
        fragmentShader = "\n" +
                "                precision mediump float;\n" +
                "                  \n" +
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
                "                               \n" +
                "                    //     Dca = (Sca.Da + Dca.Sa - 2.Sca.Dca) + Sca.(1 - Da) + Dca.(1 - Sa)\n" +
                "         \n" +
                "                    vec4 blend = vec4((top.rgb * bottom.a + bottom.rgb * top.a - 2.0 * top.rgb * bottom.rgb) + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a), bottom.a);\n" +
                "                \n" +
                "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
                "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
                "                            \n" +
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
