/*
 * Provides a multiply blend fragment shader that scales a bottom texture (uTexture0) by a top
 * texture (uTexture1) and mixes the product over the bottom by uIntensity. The source is stored at
 * construction and returned, with the blend and simple names, by the ShaderFilter overrides.
 */
package image.filter.blend;

import app.render.effect.blend.ShaderFilter;

public final class MultiplyBlendFilter extends ShaderFilter {
    public final String simpleName = MultiplyBlendFilter.class.getSimpleName();
    public final String blendName = "MultiplyBlend";
    /**
     * Fixed once constructed; getFragmentShader hands back this string.
     */
    public final String fragmentShader;

    public MultiplyBlendFilter() {
        // The formula runs on all four components, so alpha also becomes bottom.a + top.a -
        // bottom.a*top.a. Opaque example: bottom 0.5 and top 0.4 give 0.2, and with uIntensity 0.5
        // the mix yields 0.35 before the clamp. Top alpha below 0.003 returns the bottom
        // unchanged.
        fragmentShader = "\n" +
                "                precision mediump float;\n" +
                "                \n" +
                "                uniform sampler2D uTexture0;\n" +
                "                uniform sampler2D uTexture1;\n" +
                "    \n" +
                "                varying highp vec2 vTextureCoord0;\n" +
                "                varying highp vec2 vTextureCoord1;\n" +
                "    \n" +
                "                uniform float uIntensity;\n" +
                "    \n" +
                "                void main()\n" +
                "                {\n" +
                "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
                "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
                "\n" +
                "                    if (0.003 > top.a) {\n" +
                "                        gl_FragColor = bottom;\n" +
                "                        return;\n" +
                "                    }\n" +
                "                                \n" +
                "                    vec4 blend = bottom*top + top * (1.0 - bottom.a) + bottom * (1.0 - top.a);\n" +
                "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
                "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
                "                    \n" +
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
