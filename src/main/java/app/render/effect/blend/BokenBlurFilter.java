/*
 * Holds the GLSL source for a brightness-max blur, in which each output pixel takes the colour of
 * the brightest texel among 13 samples spread up to three texels away and then rescales it to the
 * pixel's own alpha. The shader text, the display name and the tag are final instance strings, and
 * the three overrides return them unchanged to the FilterEffect caller, which must supply
 * uTexture0, uWidth and uHeight.
 */
package app.render.effect.blend;

public final class BokenBlurFilter extends FilterEffect {

    /**
     * The tag comes from the class name at runtime, so it always matches the class it belongs to.
     */
    public final String simpleName = BokenBlurFilter.class.getSimpleName();
    public final String name = "BokenBlur";

    /**
     * Texel steps come from 1/uWidth and 1/uHeight, so with a 1000-pixel-wide texture the offset
     * (3,0) shifts the lookup by 0.003. Brightness is the dot product with the weights 0.3, 0.6
     * and 0.1, so pure red at 1.0 scores 0.3 and pure green at 1.0 scores 0.6. Only a strictly
     * greater score replaces the kept sample, so the first sample reached wins ties. The winner's
     * rgb is multiplied by the centre alpha and divided by its own alpha, and the clamp then keeps
     * every channel between 0 and that centre alpha.
     */
    public final String fragmentShader =
            "\n" +
            "            precision highp float;\n" +
            "            \n" +
            "            uniform sampler2D uTexture0;\n" +
            "\n" +
            "            uniform float uWidth;\n" +
            "            uniform float uHeight;\n" +
            "            \n" +
            "            varying vec2 vTextureCoord0;\n" +
            "\n" +
            "            void main()\n" +
            "            {\n" +
            "                vec2 originWH = vec2(uWidth, uHeight);\n" +
            "                vec2 originXY = vTextureCoord0*originWH;\n" +
            "                float widthStep = 1.0/(uWidth);\n" +
            "                float heightStep = 1.0/(uHeight);\n" +
            "                vec2 whStep = vec2(widthStep, heightStep);\n" +
            "                vec3 f = vec3(0.3, 0.6, 0.1);\n" +
            "\n" +
            "                vec4 colorMax[4];\n" +
            "                colorMax[0] = vec4(0.0);\n" +
            "                colorMax[1] = vec4(0.0);\n" +
            "                colorMax[2] = vec4(0.0);\n" +
            "                colorMax[3] = vec4(0.0);\n" +
            "                vec4 color = vec4(0.0);\n" +
            "                float brightness = 0.0;\n" +
            "                float brightnessMax = 0.0;\n" +
            "                colorMax[0] = color;\n" +
            "\n" +
            "                vec2 offset[13];\n" +
            "                offset[0] = vec2(0.0, 3.0);\n" +
            "                offset[1] = vec2(-2.0, 2.0);\n" +
            "                offset[2] = vec2(2.0, 2.0);\n" +
            "                offset[3] = vec2(-1.0, 1.0);\n" +
            "                offset[4] = vec2(1.0, 1.0);\n" +
            "                offset[5] = vec2(-3.0, 0.0);\n" +
            "                offset[6] = vec2(0.0, 0.0);\n" +
            "                offset[7] = vec2(3.0, 0.0);\n" +
            "                offset[8] = vec2(-1.0, -1.0);\n" +
            "                offset[9] = vec2(1.0, -1.0);\n" +
            "                offset[10] = vec2(-2.0, -2.0);\n" +
            "                offset[11] = vec2(2.0, -2.0);\n" +
            "                offset[12] = vec2(0.0, -3.0);\n" +
            "                for (int i=0; i<13; i++) {\n" +
            "                    color = texture2D(uTexture0, vTextureCoord0+whStep*offset[i]);\n" +
            "                    brightness = dot(color.rgb, f);\n" +
            "                    if (brightness > brightnessMax) {\n" +
            "                        brightnessMax = brightness;\n" +
            "                        colorMax[0] = color;\n" +
            "                    }   \n" +
            "                }\n" +
            "                float a = texture2D(uTexture0, vTextureCoord0).a;\n" +
            "                \n" +
            "                vec4 finalColor = colorMax[0];\n" +
            "                finalColor.rgb = a*finalColor.rgb/finalColor.a; \n" +
            "                finalColor.a = a;\n" +
            "                finalColor = clamp(finalColor, vec4(0.0), vec4(a));    \n" +
            "                \n" +
            "                gl_FragColor = finalColor;\n" +
            "            }\n" +
            "        ";

    /**
     * Returns the same shader string object on every call; no uniform values are set here.
     */
    @Override
    public String getFragmentShader()
    {
        return fragmentShader;
    }

    /**
     * The display name, which differs from the tag returned by getTag.
     */
    @Override
    public String getName()
    {
        return name;
    }

    /**
     * Returns the runtime simple class name rather than the display name.
     */
    @Override
    public String getTag()
    {
        return simpleName;
    }

}
