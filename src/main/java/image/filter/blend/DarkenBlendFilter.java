/*
 * Supplies a GLSL ES fragment shader that darkens a bottom image, sampled from uTexture0, with a
 * top image from uTexture1, plus the name strings that the GlShaderFilter parent reads through the
 * overridden getters. The constructor sets all three strings once, and each getter returns its
 * field unchanged, so the shader text is fixed for the object's lifetime. For each pixel, a top
 * alpha below 0.003 passes the bottom pixel through. Otherwise the per-channel minimum, with each
 * layer weighted by the other's alpha, is faded in by uIntensity and clamped to 0..1.
 */
package image.filter.blend;

import app.render.effect.blend.GlShaderFilter;

public final class DarkenBlendFilter
        extends GlShaderFilter {

    public final String className;
    public final String blendName;
    public final String shaderSource;

    public DarkenBlendFilter() {
        className = DarkenBlendFilter.class.getSimpleName();
        blendName = "DarkenBlend";
        // The result keeps the bottom alpha, and each layer's uncovered part adds to rgb through
        // the other's (1 - alpha). For example, with both alphas at 1, bottom (0.8, 0.4, 0.2) and
        // top (0.5, 0.6, 0.1) give a minimum of (0.5, 0.4, 0.1). A uIntensity of 0.5 mixes this to
        // (0.65, 0.4, 0.15), and a uIntensity of 0.0 returns the bottom unchanged.
        shaderSource =  "\n" +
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
                "                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
                "                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
                "        \n" +
                "                    if (0.003 > top.a) {\n" +
                "                        gl_FragColor = bottom;\n" +
                "                        return;\n" +
                "                    }\n" +
                "                            \n" +
                "                    vec4 blend = vec4(min(top.rgb * bottom.a, bottom.rgb * top.a) + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a), bottom.a);\n" +
                "                \n" +
                "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
                "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
                "                    \n" +
                "                    gl_FragColor = final;\n" +
                "                }\n" +
                "                ";
    }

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
