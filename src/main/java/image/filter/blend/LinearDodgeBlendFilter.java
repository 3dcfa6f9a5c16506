/*
 * Brightens by adding the top texture (uTexture1) color to the bottom texture (uTexture0) color in
 * a GLSL fragment shader held as a Java string. The getters give that source, a label and the
 * simple class name to the ShaderFilter base, and the output keeps the bottom's alpha.
 */
package image.filter.blend;

import app.render.effect.blend.ShaderFilter;

public final class LinearDodgeBlendFilter extends ShaderFilter {

    public final String simpleName = LinearDodgeBlendFilter.class.getSimpleName();
    public final String filterName = "LinearDodgeBlend";
    /**
     * The sum is clamped at 1.0 per channel, so bright inputs saturate: bottom 0.6 plus top 0.7 is
     * 1.3, stored as 1.0, and uIntensity 0.5 then yields 0.8. Top alpha does not scale the added
     * color; it only matters when it is below 0.003, which skips the blend and returns bottom.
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
            "                    vec4 blend = vec4(clamp(bottom.rgb + top.rgb, vec3(0.0), vec3(1.0)), bottom.a);\n" +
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
