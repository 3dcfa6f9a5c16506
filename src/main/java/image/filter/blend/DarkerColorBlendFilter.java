/*
 * Supplies a fragment shader, named DarkerColorBlend, that keeps whichever of the bottom
 * (uTexture0) and top (uTexture1) colors has the larger weighted channel sum, then mixes that
 * choice over the bottom by uIntensity. The source is built in the constructor and returned by
 * getFragmentShader alongside the blend and simple names.
 */
package image.filter.blend;

import app.render.effect.blend.ShaderFilter;

public final class DarkerColorBlendFilter extends ShaderFilter {
    public final String simpleName = DarkerColorBlendFilter.class.getSimpleName();
    public final String blendName = "DarkerColorBlend";
    public final String fragmentShader;

    public DarkerColorBlendFilter() {
        // The top's rgb replaces the bottom's only when its weighted sum is strictly larger, so
        // ties keep the bottom, and alpha is always the bottom's. Example: a bottom gray of 0.2
        // sums to 0.2 and a top of (0, 0.5, 0) sums to 0.3576, so the top's rgb is used. Top alpha
        // below 0.003 skips the test and returns the bottom; past that check, top alpha plays no
        // further part.
        fragmentShader = "\n" +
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
                "                      \n" +
                "                    vec3 lum = vec3(0.2126, 0.7152, 0.0722);\n" +
                "                    vec4 blend = bottom;\n" +
                "                    if (dot(bottom.rgb, lum)<dot(top.rgb, lum)) {\n" +
                "                        blend.rgb = top.rgb;\n" +
                "                    }\n" +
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
