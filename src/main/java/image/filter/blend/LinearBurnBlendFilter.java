/*
 * Applies a linear burn: a GLSL fragment shader, stored as a Java string, adds the bottom
 * (uTexture0) and top (uTexture1) colors and subtracts the top's alpha, and the getters pass that
 * source and two labels to the ShaderFilter base. The sum is clamped to 0..1 before uIntensity
 * mixes it over the bottom.
 */
package image.filter.blend;

import app.render.effect.blend.ShaderFilter;

public final class LinearBurnBlendFilter extends ShaderFilter {

    public final String simpleName = LinearBurnBlendFilter.class.getSimpleName();
    public final String filterName = "LinearBurnBlend";
    /**
     * Subtracting vec3(1.0) * top.a instead of a plain 1.0 scales the darkening by top coverage.
     * Example: bottom 0.6 and top 0.7 give 0.3 at top alpha 1 and 0.8 at top alpha 0.5. Sums below
     * zero clamp to black, bottom alpha is kept, and top alpha below 0.003 returns bottom
     * unchanged.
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
            "                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                              \n" +
            "                    vec4 blend = vec4(clamp(bottom.rgb + top.rgb - vec3(1.0)*top.a, vec3(0.0), vec3(1.0)), bottom.a);\n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final = clamp(final, vec4(0.0), vec4(1.0));\n" +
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
