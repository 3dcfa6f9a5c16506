/*
 * Supplies a GLSL ES fragment shader that screens a top image from uTexture1 over a bottom image
 * from uTexture0, plus the name strings returned by the GlShaderFilter overrides. The three final
 * fields are set once in the constructor, and each getter simply returns one of them. For each
 * pixel, a top alpha below 0.003 returns the bottom pixel as is. Otherwise the screen result is
 * mixed with the bottom by uIntensity and clamped to 0..1.
 */
package image.filter.blend;

import app.render.effect.blend.GlShaderFilter;

public final class ScreenBlendFilter
        extends GlShaderFilter {

    public final String className;
    public final String blendName;
    public final String shaderSource;

    public ScreenBlendFilter() {
        className = ScreenBlendFilter.class.getSimpleName();
        blendName = "ScreenBlend";
        // Alpha is screened along with the colour channels, so blend.a becomes 1 - (1 - top.a) *
        // (1 - bottom.a) instead of staying at the bottom alpha. For example, a channel with top
        // 0.5 and bottom 0.4 gives 1 - 0.5 * 0.6 = 0.7. Because (1 - top) * (1 - bottom) is at
        // most either factor for inputs in 0..1, the blend is never darker than either layer
        // before uIntensity mixes it back toward the bottom.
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
                "                void main()\n" +
                "                {\n" +
                "                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
                "                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
                "                    \n" +
                "                    if (0.003 > top.a) {\n" +
                "                        gl_FragColor = bottom;\n" +
                "                        return;\n" +
                "                    }\n" +
                "                          \n" +
                "                    mediump vec4 whiteColor = vec4(1.0);\n" +
                "                    vec4 blend = whiteColor - ((whiteColor - top) * (whiteColor - bottom));\n" +
                "                    \n" +
                "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
                "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
                "                            \n" +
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
