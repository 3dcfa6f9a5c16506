/*
 * Composites the top texture (uTexture1) over the bottom texture (uTexture0) with a source-over
 * formula in a GLSL fragment shader stored as a Java string. The getters give that source, a label
 * and the simple class name to the ShaderFilter base, and uIntensity fades between the plain
 * bottom and the composite.
 */
package image.filter.blend;

import app.render.effect.blend.ShaderFilter;

public final class NormalBlendFilter extends ShaderFilter {

    public final String simpleName = NormalBlendFilter.class.getSimpleName();
    public final String filterName = "NormalBlend";
    /**
     * Top RGB is added unscaled while bottom is scaled by 1 - top alpha, which treats the top
     * color as already multiplied by its alpha. Example: top rgb 0.4 with alpha 0.5 over bottom
     * 0.8 with alpha 1 gives rgb 0.4 + 0.4 = 0.8 and alpha 0.5 + 0.5 = 1.0. Output alpha combines
     * both layers instead of keeping only the bottom's.
     */
    public final String fragmentShader = "\n" +
            "            precision mediump float;\n" +
            "                \n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "            varying highp vec2 vTextureCoord1;\n" +
            "    \n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform sampler2D uTexture1;\n" +
            "    \n" +
            "            uniform float uIntensity;\n" +
            "    \n" +
            "            void main()\n" +
            "            {\n" +
            "                lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "    \n" +
            "                if (0.003 > top.a) {\n" +
            "                    gl_FragColor = bottom;\n" +
            "                    return;\n" +
            "                }\n" +
            "    \n" +
            "                vec4 blend;\n" +
            "                blend.rgb = top.rgb + bottom.rgb * (1.0 - top.a);\n" +
            "                blend.a = top.a + bottom.a * (1.0 - top.a);\n" +
            "    \n" +
            "                vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "    \n" +
            "                gl_FragColor = final;\n" +
            "            }\n" +
            "            ";

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    @Override
    public String getFilterName() {
        return  filterName;
    }

    @Override
    public String getSimpleName() {
        return simpleName;
    }

}
