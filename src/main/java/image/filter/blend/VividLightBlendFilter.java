/*
 * Supplies a GLSL ES fragment shader for a vivid light blend of a top image from uTexture1 over a
 * bottom image from uTexture0, plus the name strings returned by the GlShaderFilter overrides. The
 * constructor sets the three final fields once, and the getters only return them. For each pixel,
 * a top alpha below 0.003 leaves the bottom untouched. Otherwise r, g and b are each computed by
 * one of two alpha-weighted formulas chosen by the top channel, and the result keeps the bottom
 * alpha. That result is then faded in by uIntensity and clamped.
 */
package image.filter.blend;

import app.render.effect.blend.GlShaderFilter;

public final class VividLightBlendFilter
        extends GlShaderFilter {

    public final String className;
    public final String blendName;
    public final String shaderSource;

    /**
     * Texture, uniform and varying names in the shader are matched by name when the program is
     * linked and set up. They have to stay in step with the code that binds textures and supplies
     * uIntensity and the two coordinate sets.
     */
    public VividLightBlendFilter() {
        className = VividLightBlendFilter.class.getSimpleName();
        blendName = "VividLightBlend";
        // When twice the top channel is at most top alpha, the channel darkens the bottom; above
        // that, it brightens it. The core term is clamped to 0..top.a, and then each layer's
        // uncovered part is added. For example, with both alphas at 1, a top.r of 0.25 and a
        // bottom.r of 0.8 give 0.8 - 0.2 * 0.5 / 0.5 = 0.6. A top.r of 0.75 and a bottom.r of 0.4
        // give 0.4 + 0.4 * 0.5 / 0.5 = 0.8. A bottom.r of 0.6 in the same case gives 1.2, which
        // clamps to 1.0.
        shaderSource = "\n" +
                "                precision mediump float;\n" +
                "                varying highp vec2 vTextureCoord0;\n" +
                "                varying highp vec2 vTextureCoord1;\n" +
                "    \n" +
                "                uniform sampler2D uTexture0;\n" +
                "                uniform sampler2D uTexture1;\n" +
                "    \n" +
                "                uniform float uIntensity;\n" +
                "    \n" +
                "                void main()\n" +
                "                {\n" +
                "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
                "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
                "                    \n" +
                "                    if (0.003 > top.a) {\n" +
                "                        gl_FragColor = bottom;\n" +
                "                        return;\n" +
                "                    }\n" +
                "                      \n" +
                "                    highp float ra;\n" +
                "                    if (2.0 * top.r <= top.a) {\n" +
                "                        ra = clamp(bottom.r*top.a - (bottom.a - bottom.r)*top.a * (top.a - 2.0*top.r) / (2.0*top.r), 0.0, top.a) + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
                "                    } else {\n" +
                "                        ra = clamp(bottom.r*top.a + (bottom.r*top.a*(2.0*top.r-top.a))/(2.0*top.a-2.0*top.r), 0.0, top.a) + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
                "                    }\n" +
                "         \n" +
                "                    highp float ga;\n" +
                "                    if (2.0 * top.g <= top.a) {\n" +
                "                        ga = clamp(bottom.g*top.a  - (bottom.a - bottom.g)*top.a * (top.a - 2.0*top.g) / (2.0*top.g), 0.0, top.a) + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
                "                    } else {\n" +
                "                        ga = clamp(bottom.g*top.a  + (bottom.g*top.a*(2.0*top.g-top.a))/(2.0*top.a-2.0*top.g), 0.0, top.a) + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
                "                    }\n" +
                "         \n" +
                "                    highp float ba;\n" +
                "                    if (2.0 * top.b <= top.a) {\n" +
                "                        ba = clamp(bottom.b*top.a - (bottom.a - bottom.b)*top.a * (top.a - 2.0*top.b) / (2.0*top.b), 0.0, top.a) + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n" +
                "                    } else {\n" +
                "                        ba = clamp(bottom.b*top.a + (bottom.b*top.a*(2.0*top.b-top.a))/(2.0*top.a-2.0*top.b), 0.0, top.a) + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n" +
                "                    }\n" +
                "         \n" +
                "                    vec4 blend = vec4(ra, ga, ba, bottom.a);\n" +
                "                    \n" +
                "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
                "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
                "                            \n" +
                "                    gl_FragColor = final;\n" +
                "                }\n" +
                "                ";

    }

    /**
     * Returns the shader text fixed in the constructor. It is the same string on every call for a
     * given instance.
     */
    @Override
    public String getShaderSource() {
        return shaderSource;
    }

    @Override
    public String getBlendName() {
        return blendName;
    }

    @Override
    public String getClassName() {
        return className;
    }
}
