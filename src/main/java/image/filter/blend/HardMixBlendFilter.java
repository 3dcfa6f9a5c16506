/*
 * Builds a hard mix blend fragment shader that pushes each color channel to either full coverage
 * or zero, based on the summed premultiplied bottom (uTexture0) and top (uTexture1). It then mixes
 * the result over the bottom by uIntensity. The constructor stores the source, and the overrides
 * return it and the two names.
 */
package image.filter.blend;

import app.render.effect.blend.ShaderFilter;

public final class HardMixBlendFilter extends ShaderFilter {
    public final String simpleName = HardMixBlendFilter.class.getSimpleName();
    public final String blendName = "HardMixBlend";
    /**
     * Assigned in the constructor and returned as is by getFragmentShader.
     */
    public final String fragmentShader;

    public HardMixBlendFilter() {
        // sum is bottom*top.a + top*bottom.a and a is bottom.a*top.a. Each channel takes a when
        // its sum reaches a, ties included, and 0 otherwise. That value is clamped, and the
        // uncovered terms top*(1 - bottom.a) + bottom*(1 - top.a) are added. Opaque example:
        // bottom 0.3 with top 0.7 sums to 1.0 and gives 1.0, while top 0.6 sums to 0.9 and gives
        // 0. Alpha is the bottom's, and top alpha under 0.003 returns the bottom directly.
        fragmentShader = "\n" +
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
                "                                          \n" +
                "                    highp vec3 sum = bottom.rgb*top.a + top.rgb*bottom.a;\n" +
                "                    highp float a = bottom.a*top.a;\n" +
                "                    highp float r;\n" +
                "                    if (sum.r >= a) {\n" +
                "                        r = a;\n" +
                "                    } else {\n" +
                "                        r = 0.0;\n" +
                "                    }\n" +
                "                    highp float g;\n" +
                "                    if (sum.g >= a) {\n" +
                "                        g = a;\n" +
                "                    } else {\n" +
                "                        g = 0.0;\n" +
                "                    }\n" +
                "                    highp float b;\n" +
                "                    if (sum.b >= a) {\n" +
                "                        b = a;\n" +
                "                    } else {\n" +
                "                        b = 0.0;\n" +
                "                    }\n" +
                "                    vec3 rgb = clamp(vec3(r,g,b), vec3(0.0), vec3(1.0)) + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a);\n" +
                "\n" +
                "                    vec4 blend = vec4(rgb, bottom.a);\n" +
                "\n" +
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

    /**
     * Returns the fixed tag HardMixBlend, which is not derived from the class name.
     */
    @Override
    public String getBlendName() {
        return blendName;
    }

    @Override
    public String getSimpleName() {
        return simpleName;
    }
}
