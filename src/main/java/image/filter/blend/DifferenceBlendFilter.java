/*
 * Builds a difference blend: a GLSL fragment shader, held as a Java string, writes the per-channel
 * absolute difference between the top texture uTexture1 and the bottom texture uTexture0. The
 * getters give that source and two labels to the ShaderFilter base. The bottom's alpha is kept,
 * and uIntensity fades the result in over the bottom.
 */
package image.filter.blend;

import app.render.effect.blend.ShaderFilter;

public final class DifferenceBlendFilter extends ShaderFilter {

    /**
     * Reflection yields "DifferenceBlendFilter" for each instance.
     */
    public final String simpleName = DifferenceBlendFilter.class.getSimpleName();
    public final String filterName = "DifferenceBlend";
    /**
     * Top alpha below 0.003 leaves the bottom untouched. Example: bottom 0.8 and top 0.3 give
     * abs(0.3 - 0.8) = 0.5; with uIntensity 0.5, mix gives 0.8 + (0.5 - 0.8) * 0.5 = 0.65.
     * Swapping the layers gives the same difference, and top alpha does not scale it.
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
            "                      \n" +
            "                    vec4 blend = vec4(abs(top.rgb - bottom.rgb), bottom.a);\n" +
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

    /**
     * Returns the fixed label; the fields are public final, so they can also be read directly.
     */
    @Override
    public String getFilterName() {
        return filterName;
    }

    @Override
    public String getSimpleName() {
        return simpleName;
    }
}
