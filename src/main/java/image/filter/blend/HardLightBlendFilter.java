/*
 * Supplies a GLSL ES fragment shader for a hard light blend of a top image from uTexture1 over a
 * bottom image from uTexture0, plus the class and blend name strings returned by the
 * GlShaderFilter overrides. The constructor fills the three final fields once, and the getters
 * only hand them back. For each pixel the shader skips the blend when top alpha is below 0.003.
 * Otherwise it builds r, g and b separately, keeps the bottom alpha, fades from the bottom toward
 * the blend by uIntensity and clamps to 0..1.
 */
package image.filter.blend;

import app.render.effect.blend.GlShaderFilter;

public final class HardLightBlendFilter
        extends GlShaderFilter {

    public final String className;
    public final String blendName;
    public final String shaderSource;

    /**
     * The sampler, uniform and varying names inside the shader text form the contract with
     * whatever binds the two textures, sets uIntensity and feeds texture coordinates. GLSL matches
     * these by name, so renaming one here without renaming it there leaves that input unconnected.
     * With uIntensity 0 the output equals the bottom pixel, and with 1 it equals the clamped
     * blend.
     */
    public HardLightBlendFilter() {
        className = HardLightBlendFilter.class.getSimpleName();
        blendName = "HardLightBlend";
        // Each of r, g and b chooses its formula by comparing twice the top channel with top
        // alpha. Below that point it multiplies the layers; at or above it, it screens them. Both
        // branches then add each layer's uncovered part, scaled by the other's (1 - alpha). For
        // example, with both alphas at 1 and bottom.r 0.5, a top.r of 0.3 takes the first branch,
        // giving 2 * 0.3 * 0.5 = 0.3. A top.r of 0.7 takes the second, giving 1 - 2 * 0.5 * 0.3 =
        // 0.7.
        shaderSource = "\n" +
                "                precision mediump float;\n" +
                "                \n" +
                "                varying highp vec2 vTextureCoord0;\n" +
                "                varying highp vec2 vTextureCoord1;\n" +
                "    \n" +
                "                uniform sampler2D uTexture0;\n" +
                "                uniform sampler2D uTexture1;\n" +
                "    \n" +
                "                uniform float uIntensity;\n" +
                "    \n" +
                "    \n" +
                "                const highp vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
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
                "                          \n" +
                "                    highp float ra;\n" +
                "                    if (2.0 * top.r < top.a) {\n" +
                "                        ra = 2.0 * top.r * bottom.r + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
                "                    } else {\n" +
                "                        ra = top.a * bottom.a - 2.0 * (bottom.a - bottom.r) * (top.a - top.r) + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
                "                    }\n" +
                "         \n" +
                "                    highp float ga;\n" +
                "                    if (2.0 * top.g < top.a) {\n" +
                "                        ga = 2.0 * top.g * bottom.g + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
                "                    } else {\n" +
                "                        ga = top.a * bottom.a - 2.0 * (bottom.a - bottom.g) * (top.a - top.g) + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
                "                    }\n" +
                "         \n" +
                "                    highp float ba;\n" +
                "                    if (2.0 * top.b < top.a) {\n" +
                "                        ba = 2.0 * top.b * bottom.b + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n" +
                "                    } else {\n" +
                "                        ba = top.a * bottom.a - 2.0 * (bottom.a - bottom.b) * (top.a - top.b) + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n" +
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
     * Returns the text built in the constructor. Every call yields the same string, so callers may
     * compile it once per instance.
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
