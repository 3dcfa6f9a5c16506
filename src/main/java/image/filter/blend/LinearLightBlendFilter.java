/*
 * Produces a linear light blend fragment shader from a bottom texture (uTexture0) and a top
 * texture (uTexture1), mixed with the bottom by uIntensity. The shader source is fixed at
 * construction and read back through getFragmentShader, beside the blend and simple names.
 */
package image.filter.blend;

import app.render.effect.blend.ShaderFilter;

public final class LinearLightBlendFilter extends ShaderFilter {
    public final String simpleName = LinearLightBlendFilter.class.getSimpleName();
    public final String blendName = "LinearLightBlend";
    /**
     * Set by the constructor only.
     */
    public final String fragmentShader;

    public LinearLightBlendFilter() {
        // Each channel is bottom + 2*top - top.a, clamped to [0, 1]. With an opaque top this is
        // bottom + 2*top - 1, so top 0.5 leaves the bottom as is, top 0.4 over bottom 0.5 gives
        // 0.3, and top 0.8 gives 1.1, which is clamped to 1. No uncovered-area terms are added,
        // and alpha stays the bottom's. Top alpha below 0.003 returns the bottom before any of
        // this runs.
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
                "                    highp float r = bottom.r + 2.0*top.r - top.a;\n" +
                "                    highp float g = bottom.g + 2.0*top.g - top.a;\n" +
                "                    highp float b = bottom.b + 2.0*top.b - top.a;\n" +
                "\n" +
                "                    vec3 rgb = clamp(vec3(r,g,b), vec3(0.0), vec3(1.0));\n" +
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

    @Override
    public String getBlendName() {
        return blendName;
    }

    @Override
    public String getSimpleName() {
        return simpleName;
    }
}
