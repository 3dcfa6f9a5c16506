/*
 * Overlays the top texture (uTexture1) on the bottom texture (uTexture0) in a GLSL fragment shader
 * held as a Java string, choosing per channel between a multiply-like and a screen-like formula by
 * how bright the bottom is relative to its alpha. The three getters give that source, a short
 * label and the simple class name to the ShaderFilter base. Red, green and blue run the same
 * two-branch code separately, and the result keeps bottom alpha before uIntensity fades it in.
 */
package image.filter.blend;

import app.render.effect.blend.ShaderFilter;

public final class OverlayBlendFilter extends ShaderFilter {

    public final String simpleName = OverlayBlendFilter.class.getSimpleName();
    public final String filterName = "OverlayBlend";
    /**
     * The test 2 * bottom < bottom.a compares the bottom color with half its own alpha: a darker
     * channel takes 2 * top * bottom, a brighter one takes top.a * bottom.a - 2 * (bottom.a -
     * bottom) * (top.a - top). Both branches add top * (1 - bottom.a) + bottom * (1 - top.a), so
     * partial coverage keeps each layer's uncovered color. Example, both alphas 1 and top 0.5:
     * bottom 0.2 gives 2 * 0.5 * 0.2 = 0.2, and bottom 0.8 gives 1 - 2 * 0.2 * 0.5 = 0.8. A bottom
     * channel at exactly half its alpha takes the second branch. An edit to one channel's branch
     * must be copied to the other two.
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
            "                               \n" +
            "                    mediump float ra;\n" +
            "                    if (2.0 * bottom.r < bottom.a) {\n" +
            "                        ra = 2.0 * top.r * bottom.r + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
            "                    } else {\n" +
            "                        ra = top.a * bottom.a - 2.0 * (bottom.a - bottom.r) * (top.a - top.r) + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
            "                    }\n" +
            "         \n" +
            "                    mediump float ga;\n" +
            "                    if (2.0 * bottom.g < bottom.a) {\n" +
            "                        ga = 2.0 * top.g * bottom.g + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
            "                    } else {\n" +
            "                        ga = top.a * bottom.a - 2.0 * (bottom.a - bottom.g) * (top.a - top.g) + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
            "                    }\n" +
            "         \n" +
            "                    mediump float ba;\n" +
            "                    if (2.0 * bottom.b < bottom.a) {\n" +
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
