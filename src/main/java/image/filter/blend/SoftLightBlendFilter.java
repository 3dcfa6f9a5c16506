/*
 * Applies a soft-light style blend of the top texture (uTexture1) onto the bottom texture
 * (uTexture0) in a GLSL fragment shader stored as a Java string, and the getters pass that source
 * and two labels to the ShaderFilter base. The formula works on whole vec4 values, so alpha runs
 * through the same expression as color before uIntensity fades the result in.
 */
package image.filter.blend;

import app.render.effect.blend.ShaderFilter;

public final class SoftLightBlendFilter extends ShaderFilter {

    public final String simpleName = SoftLightBlendFilter.class.getSimpleName();
    public final String filterName = "SoftLightBlend";
    /**
     * bottom / bottom.a divides out the bottom alpha, and that ratio shifts the weight between
     * top.a and 2 * top. Example, all alphas 1 with bottom 0.5 and top 0.5: the ratio is 0.5, the
     * inner term is 0.5 + 2 * 0.5 * 0.5 = 1.0, and blend is 0.5 * 1.0 = 0.5. For alpha the ratio
     * is 1, so the inner term reduces to top.a and the result is bottom.a * top.a plus the two
     * uncovered terms.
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
            "     \n" +
            "                uniform float uIntensity;\n" +
            "     \n" +
            "                void main()\n" +
            "                {\n" +
            "                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                              \n" +
            "                    vec4 blend = bottom * (top.a * (bottom / bottom.a) + (2.0 * top * (1.0 - (bottom / bottom.a)))) + top * (1.0 - bottom.a) + bottom * (1.0 - top.a);\n" +
            "                \n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
            "\n" +
            "                }\n" +
            "                ";

    /**
     * Returns the shader text unchanged; the fields are public final, so callers may also read
     * them directly.
     */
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
