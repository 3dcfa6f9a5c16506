/*
 * Lightens by taking the component-wise maximum of the bottom texture uTexture0 and the top
 * texture uTexture1 in a GLSL fragment shader stored as a Java string. The three getters expose
 * that source, a label and the simple class name to the ShaderFilter base. Samples are read at
 * lowp precision, and the maximum is faded in over the bottom by uIntensity.
 */
package image.filter.blend;

import app.render.effect.blend.ShaderFilter;

public final class LightenBlendFilter extends ShaderFilter {

    public final String simpleName = LightenBlendFilter.class.getSimpleName();
    public final String filterName = "LightenBlend";
    /**
     * max runs on all four components, so the output alpha is the larger of the two alphas rather
     * than the bottom's. Example: bottom (0.2, 0.9, 0.5, 1.0) and top (0.6, 0.4, 0.5, 0.5) give
     * (0.6, 0.9, 0.5, 1.0). Top alpha under 0.003 still returns bottom before any maximum is
     * taken.
     */
    public final String fragmentShader = "\n" +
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
            "    \n" +
            "                    vec4 blend = max(bottom, top);\n" +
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
