/*
 * Picks, per fragment, whichever of the bottom texture uTexture0 and top texture uTexture1 has the
 * brighter weighted color and copies that whole RGB triple, in a GLSL shader kept as a Java string
 * that the getters pass to the ShaderFilter base. Channels are never mixed between layers before
 * the uIntensity fade, and the bottom alpha is kept in every case.
 */
package image.filter.blend;

import app.render.effect.blend.ShaderFilter;

public final class LighterColorBlendFilter extends ShaderFilter {
    public final String simpleName = LighterColorBlendFilter.class.getSimpleName();
    public final String filterName = "LighterColorBlend";
    /**
     * Brightness is dot(rgb, lum) with weights 0.2126, 0.7152 and 0.0722, so green counts most.
     * Example: bottom (0.9, 0.1, 0.1) scores about 0.27 and top (0.1, 0.5, 0.1) about 0.39, so
     * top's RGB wins although bottom's red is higher. Ties keep bottom because the test is a
     * strict less-than; uIntensity then fades the chosen color in over the bottom.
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
