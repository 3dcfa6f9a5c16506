/*
 * Supplies a fragment shader that shifts texture rows sideways inside two bands marked by three
 * vertical cut points, scales the shift by an intensity uniform and keeps each pixel's original
 * alpha. The overrides return the shader, the display name and the class-name tag.
 */
package app.render.effect.blend;

public final class GlitchFilter extends FilterEffect {

    public final String simpleName = GlitchFilter.class.getSimpleName();
    public final String name = "GlitchA";

    /**
     * In the band from uOffset0 to uOffset1, smoothstep maps y to the range 0 to 1, and
     * multiplying by 1.5708 gives p. The term sin(p)*(1+cos(p))*0.05 is 0 at the lower cut, peaks
     * near 0.065 and ends at about 0.05. In the band from uOffset1 to uOffset2 the same curve runs
     * from -0.05 back to 0. mod wraps x into the range 0 to 1, and rows outside both bands are
     * sampled unshifted.
     */
    public final String fragmentShader =
            "\n" +
            "            precision mediump float;\n" +
            "            \n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "\n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform mediump float uOffset0;\n" +
            "            uniform mediump float uOffset1;\n" +
            "            uniform mediump float uOffset2;\n" +
            "            uniform mediump float uIntensity;\n" +
            "\n" +
            "            vec4 shake(vec2 tc) {\n" +
            "                if (uOffset0 <= tc.y && tc.y < uOffset1) {\n" +
            "                    float p = smoothstep(uOffset0, uOffset1, tc.y)*1.5708;\n" +
            "                    float dx = sin(p) * (1.0 + cos(p)) * 0.05;\n" +
            "                    tc.x += dx*uIntensity;\n" +
            "                    tc.x = mod(tc.x, 1.0);\n" +
            "                } else if (uOffset1 <= tc.y && tc.y < uOffset2) {\n" +
            "                    float p = (1.0-smoothstep(uOffset1, uOffset2, tc.y))*1.5708;\n" +
            "                    float dx = -sin(p) * (1.0 + cos(p)) * 0.05;\n" +
            "                    tc.x += dx*uIntensity;\n" +
            "                    tc.x = mod(tc.x, 1.0);\n" +
            "                }\n" +
            "                vec4 outputColor = texture2D(uTexture0, tc);\n" +
            "                outputColor.a = texture2D(uTexture0, vTextureCoord0).a;\n" +
            "                return outputColor;\n" +
            "            }\n" +
            "    \n" +
            "            void main()\n" +
            "            {\n" +
            "                gl_FragColor = shake(vTextureCoord0);\n" +
            "            }\n" +
            "        ";


    /**
     * The display name, which differs from the class name returned by getTag.
     */
    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getFragmentShader()
    {
        return fragmentShader;
    }

    @Override
    public String getTag()
    {
        return simpleName;
    }

}
