/*
 * Supplies a fragment shader that blurs along circular arcs around an image centre by averaging 51
 * samples taken at the pixel's own distance from that centre, and returns it together with the
 * display name and the class-name tag.
 */
package app.render.effect.blend;

public final class RadialSpinBlurFilter extends FilterEffect {

    public final String simpleName = RadialSpinBlurFilter.class.getSimpleName();
    public final String name = "RadialSpinBlur";

    /**
     * Positions are in pixels, and the fragment's offset from (uImageCenterX, uImageCenterY) gives
     * its angle and radius. Samples sweep the angle from -phi to +phi in 50 equal steps, with phi
     * = 0.25*uBlurSize radians, so uBlurSize 2 spans ±0.5 rad and step i=25 falls back on the
     * original angle. The sum is divided by 51, its rgb is rescaled by the centre pixel's alpha
     * over the averaged alpha, and the clamp keeps every channel between 0 and that alpha.
     */
    public final String fragmentShader =
            "\n" +
            "            precision highp float;\n" +
            "            \n" +
            "            uniform sampler2D uTexture0;\n" +
            "\n" +
            "            uniform float uBlurSize;\n" +
            "            uniform float uWidth;\n" +
            "            uniform float uHeight;\n" +
            "            uniform float uImageCenterX;\n" +
            "            uniform float uImageCenterY;\n" +
            "            varying vec2 vTextureCoord0;\n" +
            "\n" +
            "            void main()\n" +
            "            {\n" +
            "                vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                vec4 sum = vec4(0.0);\n" +
            "                vec2 originWH = vec2(uWidth, uHeight);\n" +
            "                vec2 originXY = vTextureCoord0*originWH;\n" +
            "                vec2 originImageCenter = vec2(uImageCenterX, uImageCenterY);\n" +
            "                vec2 originDelta = originXY - originImageCenter; \n" +
            "                float originAlpha = atan(originDelta.y, originDelta.x); \n" +
            "                float originLen = length(originDelta);\n" +
            "                float phi = 0.25*uBlurSize;\n" +
            "                for (int i=0; i<=50; i++) {\n" +
            "                    float k = float(i); \n" +
            "                    float originBeta = originAlpha + mix(-phi, phi, 0.02*k); \n" +
            "                    vec2 newOriginXY = originImageCenter + originLen*vec2(cos(originBeta), sin(originBeta));\n" +
            "                    sum += texture2D(uTexture0, newOriginXY/originWH);\n" +
            "                } \n" +
            "                sum /= 51.0;\n" +
            "                sum.rgb = color.a*sum.rgb/sum.a; \n" +
            "                sum.a = color.a;\n" +
            "                sum = clamp(sum, vec4(0.0), vec4(color.a));    \n" +
            "                \n" +
            "                gl_FragColor = sum;\n" +
            "            }\n" +
            "        ";

    /**
     * Returns the same shader string on every call.
     */
    @Override
    public String getFragmentShader()
    {
        return fragmentShader;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getTag()
    {
        return simpleName;
    }



}
